#!/usr/bin/env bash
# Compiles every source file at once (out-of-build.txt aside) in target/report and prints the errors per
# package; the errors per file and the full list go to target/compile-report.txt.
cd "$(dirname "$0")/.."
mkdir -p target
exec 9> target/.report.lock
flock 9
mvn -B -q compile -Dbuild.mode=all -Dbuild.dir="$PWD/target/report" > target/compile-all.log 2>&1
python3 buildtools/report.py target/compile-all.log target/compile-report.txt
