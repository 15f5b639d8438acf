#!/bin/bash
# Starts the program in its host here, Robolectric, the way Android starts it (the manifest's launcher
# activity), with the stand-in servers of stubs/server running; leaves target/start/screen.png and
# target/start/texts.txt (the texts on the screen).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
