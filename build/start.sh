#!/usr/bin/env bash
# The README's start command: runs the app's launcher under Robolectric, the host, with the backend
# stand-in (stubs/backend) started on 127.0.0.1, through the start example
# (src/test/java/com/elrira/elrira/StartExample.java). It saves a PNG of each screen it reaches into
# screens/ and prints where.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false "$@"
