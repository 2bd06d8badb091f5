#!/usr/bin/env bash
# Fetches every AAR the pom lists (maven-dependency-plugin copy), unpacks each into
# target/aar/<artifactId>/, and copies its res/ into target/aar-res/<artifactId>/ with the
# three aapt2-only forms rewritten for Debian's aapt. Writes target/aar-packages.txt, the
# AARs' manifest packages (aapt's --extra-packages). Run from the project root.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aar-download
mvn -q -B dependency:copy@fetch-aars
rm -rf target/aar target/aar-res
mkdir -p target/aar target/aar-res
pkgs=()
for f in target/aar-download/*.aar; do
  name=$(basename "$f" .aar)
  # artifactId = file name less "-<version>"
  a=$(sed -E 's/-[0-9][0-9A-Za-z.+-]*$//' <<<"$name")
  unzip -q -o "$f" -d "target/aar/$a"
  [ -f "target/aar/$a/classes.jar" ] || (cd "target/aar/$a" && mkdir -p empty && jar cf classes.jar -C empty . )
  if [ -d "target/aar/$a/res" ] && [ -n "$(ls -A "target/aar/$a/res")" ]; then
    cp -r "target/aar/$a/res" "target/aar-res/$a"
    find "target/aar-res/$a" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "target/aar-res/$a" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    p=$(grep -o 'package="[^"]*"' "target/aar/$a/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
printf '%s\n' "${pkgs[@]}" | sort -u > target/aar-packages.txt
echo "fetch-aars: $(ls target/aar | wc -l) AARs, $(ls target/aar-res | wc -l) with resources"
