# Stand-in for the app's config/policy server (http://203.0.113.10/m/): ad config, policy info and policy pages from local files.
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
FIELDS = {"/m/api/queryConfigByKey": "key", "/m/api/getPolicyInfo": "umengid"}
NOT_FOUND = {"code": 0, "msg": "not found", "closeAd": 0, "vacation": 0, "obj": None}


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        if self.path not in FIELDS:
            return self.reply(404, b"not found", "text/plain")
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode())
        with open(os.path.join(HERE, "config.json"), encoding="utf-8") as f:
            table = json.load(f)[self.path.rsplit("/", 1)[1]]
        model = table.get(form.get(FIELDS[self.path], [""])[0], NOT_FOUND)
        self.reply(200, json.dumps(model, ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def do_GET(self):
        name = os.path.join(HERE, "pages", os.path.basename(self.path.split("?")[0]))
        if not self.path.startswith("/m/") or not os.path.isfile(name):
            return self.reply(404, b"not found", "text/plain")
        with open(name, "rb") as f:
            self.reply(200, f.read(), "text/html; charset=utf-8")


if __name__ == "__main__":
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("CONFIG_SERVER_PORT", 8090))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"config server on http://127.0.0.1:{port}/m/", flush=True)
    server.serve_forever()
