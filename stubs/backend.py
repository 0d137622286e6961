#!/usr/bin/env python3
"""Stand-in for the app's backend, which can't be had here. It answers the form POSTs that the app
sends to AppConfig.URL_DEV (localhost:8089) from a JSON data file, keeping the rows of the posted
view whose ids match the posted ones.
Usage: python3 stubs/backend.py [data.json]   (default: backend.json beside this file)"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

# view -> (key of the list in the reply, posted fields that a row must match)
VIEWS = {
    'sponsorTypeDropdown': ('sponsorship_type', ['event_id']),
    'sponsorshipOptionDD': ('data', ['category_id']),
    'manageMyTeam': ('data', ['user_id', 'event_id']),
}
with open(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), 'backend.json')) as f:
    DATA = json.load(f)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode()
        form = {k: v[0] for k, v in parse_qs(body).items()}
        reply = {'success': '0', 'message': 'unknown view'}
        if form.get('view') in VIEWS:
            key, match = VIEWS[form['view']]
            rows = [{k: v for k, v in row.items() if k not in match} for row in DATA.get(form['view'], [])
                    if all(str(row.get(m)) == form.get(m) for m in match)]
            reply = {'success': '1', key: rows} if rows else {'success': '0', 'message': 'no data'}
        out = json.dumps(reply).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)


HTTPServer(('localhost', 8089), Handler).serve_forever()
