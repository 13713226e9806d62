#!/usr/bin/env bash
# Starts the Derby network server on localhost:1527 (database files in derby-data/, which git
# ignores), waits until it answers, then starts the program with mvn javafx:run. The server is
# shut down again when the program ends.
set -e
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP=$(cat target/classpath.txt)
derby() { java -cp "$CP" org.apache.derby.drda.NetworkServerControl "$@" -h localhost -p 1527; }
if ! derby ping >/dev/null 2>&1; then
    mkdir -p derby-data
    java -Dderby.system.home=derby-data -cp "$CP" org.apache.derby.drda.NetworkServerControl start -h localhost -p 1527 > derby-data/server.log 2>&1 &
    trap 'derby shutdown >/dev/null 2>&1' EXIT
    for i in $(seq 1 60); do derby ping >/dev/null 2>&1 && break; sleep 1; done
fi
mvn -q -B javafx:run
