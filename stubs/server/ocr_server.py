# Stand-in for the OCR service the app posts pictures to: runs Debian's tesseract on the posted image.
import base64, json, os, subprocess, sys, tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

LANGS = subprocess.run(["tesseract", "--list-langs"], capture_output=True, text=True).stdout.split()
LANG = "chi_sim+eng" if "chi_sim" in LANGS else "eng"


def recognise(image):
    with tempfile.NamedTemporaryFile(suffix=".img") as f:
        f.write(image)
        f.flush()
        run = subprocess.run(["tesseract", f.name, "stdout", "-l", LANG], capture_output=True, text=True)
    if run.returncode != 0:
        return {"error": (run.stderr.strip().splitlines() or ["tesseract failed"])[-1]}
    return {"lines": [line.strip() for line in run.stdout.splitlines() if line.strip()]}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/ocr":
            self.send_error(404)
            return
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("latin-1"))
        try:
            # an unescaped '+' arrives as a space; newlines are dropped by b64decode
            image = base64.b64decode(form.get("image", [""])[0].replace(" ", "+"))
            result = recognise(image) if image else {"error": "no image"}
        except ValueError as e:
            result = {"error": f"bad request: {e}"}
        body = json.dumps(result, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("OCR_SERVER_PORT", 8091))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"ocr server on http://127.0.0.1:{port}/ocr", flush=True)
    server.serve_forever()
