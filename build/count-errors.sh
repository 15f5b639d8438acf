#!/bin/bash
# Compiles every file of src/main/java once, with the build's class path, and prints how many compile
# errors are left (the files that pom.xml leaves out of the build are counted here too).
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=$T/all-files
rm -rf "$OUT"; mkdir -p "$OUT"
CP="$T/classes:$(cat "$T/jar-compile.txt")"
find "$ROOT/src/main/java" "$ROOT/stubs/java" "$T/generated-sources/r" -name '*.java' 2>/dev/null > "$OUT/sources.txt"
javac -d "$OUT/classes" -cp "$CP" -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 --release 17 \
  @"$OUT/sources.txt" > "$OUT/javac.log" 2>&1
N=$(grep -c ': error:' "$OUT/javac.log")
echo "Compile errors left when every file of src/main/java is compiled: $N (log: $OUT/javac.log)"
exit 0
