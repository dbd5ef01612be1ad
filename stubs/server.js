// Stands in for the app's API server (JSON:API: matches, users, journeys) and for the Mapbox
// directions service (v4), neither of which is reachable here, so that runs and tests have a
// server on this machine. Plain Node 20, no packages, everything in memory, seeded from
// server-data.json with match dates relative to the day the server starts.
// Start: node stubs/server.js [port]   (default 8080; 0 picks a free port). Prints its URL.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const seed = JSON.parse(fs.readFileSync(path.join(__dirname, 'server-data.json'), 'utf8'));
const JSON_API = 'application/vnd.api+json';
const NL_OFFSET_MS = 2 * 3600 * 1000; // the app reads match dates as a fixed UTC+2 wall clock
const PROFILES = ['mapbox.walking', 'mapbox.cycling'];
const users = []; // {id, token, attributes}
const journeys = []; // {id, userId, matchId, attributes}

// Netherlands wall clock written as yyyy-MM-dd'T'HH:mm:ss.SSS'Z', as MatchResource.getDateTime reads it
const today = new Date(Date.now() + NL_OFFSET_MS);
function matchDate(m) {
  const [h, min] = m.time.split(':').map(Number);
  return new Date(Date.UTC(today.getUTCFullYear(), today.getUTCMonth(), today.getUTCDate() + m.day, h, min)).toISOString();
}
const matches = seed.matches.map(m => Object.assign({date: matchDate(m)}, m));

const ref = (type, id) => ({data: {type, id: String(id)}});
const byId = (list, id) => list.find(x => x.id === id);

function teamResource(id) {
  return {type: 'teams', id: String(id), attributes: {name: byId(seed.teams, id).name}};
}

function stadiumResource(id) {
  const s = byId(seed.stadiums, id);
  const city = byId(seed.cities, s.city);
  return {type: 'stadiums', id: String(id), attributes: {
    name: s.name, lat: s.lat, lng: s.lng, address: s.address, postCode: s.postCode, city: {id: city.id, name: city.name}}};
}

function matchesDocument() {
  const teams = new Set(), stadiums = new Set();
  const data = matches.map(m => {
    teams.add(m.homeTeam); teams.add(m.awayTeam); stadiums.add(m.stadium);
    return {type: 'matches', id: String(m.id), attributes: {date: m.date},
      relationships: {homeTeam: ref('teams', m.homeTeam), awayTeam: ref('teams', m.awayTeam), stadium: ref('stadiums', m.stadium)}};
  });
  return {data, included: [...teams].map(teamResource).concat([...stadiums].map(stadiumResource))};
}

function send(res, status, body, type = JSON_API) {
  res.writeHead(status, {'Content-Type': type});
  res.end(body === undefined ? '' : JSON.stringify(body));
}

function error(res, status, title) {
  send(res, status, {errors: [{status: String(status), title}]});
}

const blank = v => typeof v !== 'string' || v.trim() === '';
const sameEmail = (a, b) => a.toLowerCase() === b.toLowerCase();

function userOf(req) {
  const m = /^Bearer (.+)$/.exec(req.headers.authorization || '');
  return m ? users.find(u => u.token === m[1]) : undefined;
}

function register(res, attrs) {
  if (['firstName', 'lastName', 'email', 'fanOrStaff'].some(k => blank(attrs[k]))) return error(res, 400, 'Missing attribute');
  if (users.some(u => sameEmail(u.attributes.email, attrs.email))) return error(res, 409, 'Email already registered');
  const user = {id: users.length + 1, token: crypto.randomBytes(16).toString('hex'), attributes: attrs};
  users.push(user);
  send(res, 201, {data: {type: 'tokens', id: String(user.id), attributes: {token: user.token}}});
}

function updateUser(res, user, attrs) {
  if (['firstName', 'lastName', 'email'].some(k => blank(attrs[k]))) return error(res, 400, 'Missing attribute');
  if (users.some(u => u !== user && sameEmail(u.attributes.email, attrs.email))) return error(res, 409, 'Email already registered');
  Object.assign(user.attributes, attrs);
  send(res, 200, {data: {type: 'users', id: String(user.id), attributes: user.attributes}});
}

function recordJourney(res, user, data) {
  const rel = data.relationships && data.relationships.match && data.relationships.match.data;
  const match = rel && byId(matches, Number(rel.id));
  if (!match) return error(res, 400, 'Unknown match');
  if (journeys.some(j => j.userId === user.id && j.matchId === match.id)) return error(res, 409, 'Journey already recorded for this match');
  const journey = {id: journeys.length + 1, userId: user.id, matchId: match.id, attributes: data.attributes || {}};
  journeys.push(journey);
  send(res, 201, {data: {type: 'journeys', id: String(journey.id), attributes: journey.attributes, relationships: {match: ref('matches', match.id)}}});
}

// Great-circle distance in metres
function distance([lon1, lat1], [lon2, lat2]) {
  const rad = Math.PI / 180, dLat = (lat2 - lat1) * rad, dLon = (lon2 - lon1) * rad;
  const a = Math.sin(dLat / 2) ** 2 + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin(dLon / 2) ** 2;
  return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
}

// GET v4/directions/{profile}/{lon},{lat};{lon},{lat}.json?access_token=...: a straight line cut into points
function directions(res, profile, coords, query) {
  if (!query.get('access_token')) return send(res, 401, {message: 'Not Authorized - No Token'}, 'application/json');
  const points = coords.split(';').map(p => p.split(',').map(Number));
  if (!PROFILES.includes(profile) || points.length !== 2 || points.some(p => p.length !== 2 || p.some(isNaN))) {
    return send(res, 422, {message: 'Invalid profile or coordinates'}, 'application/json');
  }
  const [from, to] = points, metres = distance(from, to);
  const steps = Math.min(200, Math.max(1, Math.ceil(metres / 50)));
  const line = [];
  for (let i = 0; i <= steps; i++) {
    line.push([0, 1].map(k => +(from[k] + (to[k] - from[k]) * i / steps).toFixed(6)));
  }
  send(res, 200, {routes: [{distance: Math.round(metres),
    geometry: {type: 'LineString', coordinates: line}}]}, 'application/json');
}

function handle(req, res, raw) {
  const url = new URL(req.url, 'http://localhost');
  const route = req.method + ' ' + url.pathname.replace(/\/+$/, '');
  const dir = /^GET \/v4\/directions\/([^/]+)\/([^/]+)\.json$/.exec(decodeURIComponent(route));
  if (dir) return directions(res, dir[1], dir[2], url.searchParams);
  if (route === 'GET /matches') return send(res, 200, matchesDocument());
  if (!['POST /users', 'PATCH /users', 'POST /journeys'].includes(route)) return error(res, 404, 'Not found');
  const user = userOf(req);
  if (route !== 'POST /users' && !user) return error(res, 403, 'Unknown token');
  let data;
  try {
    data = JSON.parse(raw).data;
  } catch (e) {
    data = undefined;
  }
  if (!data || typeof data !== 'object') return error(res, 400, 'Body must be a JSON:API document');
  const attrs = data.attributes || {};
  if (route === 'POST /users') return register(res, attrs);
  if (route === 'PATCH /users') return updateUser(res, user, attrs);
  return recordJourney(res, user, data);
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c));
  req.on('end', () => handle(req, res, Buffer.concat(chunks).toString('utf8')));
});
server.listen(Number(process.argv[2] || 8080), '127.0.0.1', () => {
  console.log('listening on http://127.0.0.1:' + server.address().port + '/');
});
