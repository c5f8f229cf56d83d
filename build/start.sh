#!/usr/bin/env bash
# The app's start (README): builds it, then runs it in Robolectric, reading commands from
# standard input and printing the screen after each ("help" lists them).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false "$@" \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.lanvevan.counter.AppShell
