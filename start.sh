#!/usr/bin/env bash
# The start: builds the app, then boots it under Robolectric with the stand-in server of stubs/server on
# localhost. Usage: ./start.sh [DATA_FOLDER]   (default stubs/server/data); then type commands (tap ID, ...).
set -euo pipefail
cd "$(dirname "$0")"
# one build at a time, and none while nothing changed: a session already running keeps its classes
mkdir -p target
(
  flock 9
  if [ ! -e target/.built ] || [ -n "$(find pom.xml aapt.sh src stubs -newer target/.built -print -quit)" ]; then
    touch target/.building
    mvn -q -B -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test < /dev/null >&2
    mv target/.building target/.built
  fi
) 9>target/.start.lock
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  com.fenvovia.ycxsx.Start "$@"
