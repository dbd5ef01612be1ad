package com.evtanex.rxstate2;

public final class R {

}
