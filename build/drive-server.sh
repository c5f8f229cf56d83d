#!/usr/bin/env bash
# Starts the Drive stand-in (stubs/standin/drive/DriveServer.java) for the app's start (README):
# build/drive-server.sh [port] [folder]   (defaults 8731 and ./drive-standin)
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2 </dev/null
exec java -cp "target/classes:$(cat target/classpath.txt)" standin.drive.DriveServer "$@"
