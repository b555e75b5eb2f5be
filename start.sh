#!/usr/bin/env bash
# Starts the app on this machine: the backend, V2X and route-service stand-ins on loopback, then the app under
# Robolectric (its host, AppHost in test scope). Arguments are view ids to tap in turn, e.g.
#   ./start.sh button2        (accept the agreement on the first run)
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
CP="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
java -cp "$CP" backend.BackendServer 8090 > target/backend.log 2>&1 &
BACKEND=$!
java -cp "$CP" v2xserver.V2xServer 8091 > target/v2x.log 2>&1 &
V2X=$!
java -cp "$CP" routeserver.RouteServer 8092 > target/route.log 2>&1 &
ROUTE=$!
trap 'kill $BACKEND $V2X $ROUTE' EXIT
sleep 2
java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -cp "$CP" com.torvivan.tecentdrive.AppHost "$@"
