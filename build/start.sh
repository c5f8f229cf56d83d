#!/usr/bin/env bash
# The app's start (README): builds it, then runs it in Robolectric, reading commands from
# standard input and printing the screen after each ("help" lists them).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2 </dev/null
# target/classes goes last: its package "fonts" (FontUtils) would hide the fonts/ folder that
# Robolectric's native graphics looks up on the class path.
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" \
  -cp "target/test-classes:$(cat target/test-classpath.txt):target/classes" com.lanvevan.counter.AppShell
