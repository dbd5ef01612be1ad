/*
 * A list that wraps a replaceable backing list and pushes itself to an RxJava BehaviorSubject
 * after changes. Reads go straight to the backing list. Writes either call the backing list
 * directly or go through AbstractList's default methods, which route into the overridden add(int,
 * T) and remove(int). Subscribers receive this wrapper object, not a copy, so they see whatever it
 * holds when they read it.
 */
package uk.co.elnotix.healthystadia.utils;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

/**
 * This is a list that can be subscribed to and emits itself when it has been modified
 */
public abstract class ObservableList <T> extends AbstractList<T> {
    /**
     * Runs in the field initializer, so a subclass's getNewList is called before the subclass
     * constructor body and must not rely on the subclass's own fields.
     */
    private List<T> delegateList = getNewList();
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a late subscriber
     * still receives the list.
     */
    private BehaviorSubject<List<T>> behaviorSubject = BehaviorSubject.create();

    abstract List<T> getNewList();

    @Override
    public T get(int index) {
        return delegateList.get(index);
    }

    @Override
    public int size() {
        return delegateList.size();
    }

    @Override
    public Spliterator<T> spliterator() {
        return delegateList.spliterator();
    }

    @Override
    public void replaceAll(UnaryOperator<T> operator) {
        delegateList.replaceAll(operator);

        emitListToObservable();
    }

    @Override
    public void sort(Comparator<? super T> c) {
        delegateList.sort(c);

        emitListToObservable();
    }

    @Override
    public boolean removeIf(Predicate<? super T> filter) {
        // Emits whether or not any element was removed.
        boolean result = delegateList.removeIf(filter);

        emitListToObservable();

        return result;
    }

    /**
     * Streams, spliterators and forEach only read, so they do not emit.
     */
    @Override
    public Stream<T> stream() {
        return delegateList.stream();
    }

    @Override
    public Stream<T> parallelStream() {
        return delegateList.parallelStream();
    }

    @Override
    public void forEach(Consumer<? super T> action) {
        delegateList.forEach(action);
    }

    @Override
    public void add(int index, T element) {
        delegateList.add(index, element);

        emitListToObservable();
    }

    @Override
    public boolean add(T t) {
        // AbstractList.add appends by calling add(size(), t), which writes to the backing list and
        // emits.
        boolean result = super.add(t);

        emitListToObservable();

        return result;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        // AbstractCollection.addAll adds each element through add(T), and it returns true if any
        // element was added.
        boolean result = super.addAll(c);

        emitListToObservable();

        return result;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        // AbstractList.addAll(int, …) inserts each element in turn through add(int, T), starting
        // at index.
        boolean result = super.addAll(index, c);

        emitListToObservable();

        return result;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        // The default removeRange removes through a list iterator, whose remove calls the
        // overridden remove(int).
        super.removeRange(fromIndex, toIndex);

        emitListToObservable();
    }

    @Override
    public boolean remove(Object o) {
        // Finds the element by iterating and removes it through remove(int); returns false if no
        // element equals o.
        boolean result = super.remove(o);

        emitListToObservable();

        return result;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        // Iterates and removes each match through the iterator, which calls remove(int).
        boolean result = super.removeAll(c);

        emitListToObservable();

        return result;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean result = super.retainAll(c);

        emitListToObservable();

        return result;
    }

    @Override
    public T remove(int index) {
        T result = delegateList.remove(index);

        emitListToObservable();

        return result;
    }

    public void set(@NonNull List<T> items) {
        // Swaps in the given object as the backing list instead of copying its elements, so later
        // changes go to that object.
        delegateList = items;

        emitListToObservable();
    }

    public Observable<List<T>> getObservable() {
        // Each call pushes the current list before returning the subject, so the caller and every
        // existing subscriber get an emission at once.
        behaviorSubject.onNext(this);

        return behaviorSubject;
    }

    private void emitListToObservable() {
        // Emits this wrapper rather than the backing list, so subscribers still see the current
        // contents after set swaps the backing list.
        behaviorSubject.onNext(this);
    }
}
