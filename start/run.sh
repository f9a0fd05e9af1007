#!/usr/bin/env bash
# Starts the stand-in servers (stubs/server) on 127.0.0.1 at the ports the pom's settings name
# (api.baseUrl, ocr.url) and runs the app's launcher inside Robolectric (start/StartApp.java).
set -eu
cd "$(dirname "$0")/.."
python3 stubs/server/config_server.py 18090 & cfg=$!
python3 stubs/server/ocr_server.py 18091 & ocr=$!
trap 'kill $cfg $ocr' EXIT
sleep 1
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
