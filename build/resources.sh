#!/usr/bin/env bash
# Resource step of the Maven build (run by antrun in generate-sources, from the project root).
# Unpacks each resolved AAR (its classes onto target/classes), compiles the AARs' and the app's res
# with Debian's aapt2, links them into target/resources.apk (what Robolectric loads) and writes
# com.zalrorix.yunnan.R plus one R per AAR and per local library package that has none.
set -euo pipefail
T=target
AAPT2=${AAPT2:-aapt2}
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p $T/aar $T/flat $T/classes $GEN $T/test-classes/com/android/tools

# material's res uses <macro>, which this aapt2 does not know: write each macro's value in its place
inline_macros() {
  local res=$1
  perl -0777 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' \
    "$res"/values*/*.xml > "$res/../macros.tsv"
  local pass
  for pass in 1 2 3; do
    grep -rl '@macro/' "$res" | xargs -r perl -i -pe '
      BEGIN { open(M, "<", "'"$res"'/../macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
      s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge' || true
  done
  perl -0777 -i -pe 's/\s*<macro name="[^"]+">[^<]*<\/macro>//g' "$res"/values*/*.xml
}

FLATS=()
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      grep -rqs '<macro' "$d/res" && inline_macros "$d/res"
      $AAPT2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    fi
    touch "$d/.done"
  fi
  [ -f "$T/flat/$n.zip" ] && FLATS+=(-R "$T/flat/$n.zip")
done

# framework symbols newer than framework-res.apk (API 29) that the AARs use, with their SDK 35 ids
$AAPT2 compile --dir build/android-extra/res -o $T/flat/android-extra.zip
$AAPT2 link --manifest build/android-extra/AndroidManifest.xml $T/flat/android-extra.zip -o $T/android-extra.apk

rm -f $T/flat/app.zip
$AAPT2 compile --dir src/main/res -o $T/flat/app.zip
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf "$GEN"; mkdir -p "$GEN"
$AAPT2 link -I $FW -I $T/android-extra.apk --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${FLATS[@]}" $T/flat/app.zip "${ASSETS[@]}" --java "$GEN" --custom-package com.zalrorix.yunnan \
  --output-text-symbols $T/R.txt -o $T/resources.apk

# write R for package $1 holding the symbols listed in file $2 (R.txt lines), with the merged ids
write_r() {
  local dir=$GEN/${1//.//}
  mkdir -p "$dir"
  awk -v pkg="$1" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; kind[k] = $1; next }
    { k = $2 " " $3; if (!(k in val) || (k in seen)) next; seen[k] = 1
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      print "    public static " kind[k] " " $3 " = " val[k] ";" }
    BEGIN { print "package " pkg ";\n\npublic final class R {" }
    END { if (type != "") print "  }"; print "}" }' $T/R.txt "$2" > "$dir/R.java"
}
for d in $T/aar/*/; do
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    sort -k2,2 -s "$d/R.txt" > "$d/R.sorted"
    write_r "$pkg" "$d/R.sorted"
  fi
done
# local library packages that import their own R but hold no R.java (their symbols: what they name)
SRC=$T/src-build
for pkg in $(grep -rhoE '^import com\.mx\.[a-z]+\.R$' $SRC | sed 's/^import //; s/\.R$//' | sort -u); do
  dir=$SRC/${pkg//.//}
  [ -f "$dir/R.java" ] && continue
  grep -rhoE '\bR\.[a-z]+\.[A-Za-z0-9_]+' "$dir" | sort -u | awk -F. '{ print "int " $2 " " $3 }' \
    | sort -k2,2 -s > $T/local-R.txt
  write_r "$pkg" $T/local-R.txt
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.zalrorix.yunnan
PROPS
