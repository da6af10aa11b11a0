#!/bin/bash
# Unpacks each AAR of <folder> (put there by maven-dependency-plugin) into a folder of its own,
# and its classes.jar and libs/*.jar into <classes folder>, since Maven puts no AAR on a class path.
# Usage: aars.sh <folder of AARs> <classes folder>
set -e
aars="$(cd "$1" && pwd)"; mkdir -p "$2"; classes="$(cd "$2" && pwd)"
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir="${aar%.aar}"
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$j" ] && (cd "$classes" && jar xf "$j")
  done
done
exit 0
