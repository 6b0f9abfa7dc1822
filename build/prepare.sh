#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, jetifies the pre-AndroidX ones, puts
# their classes into target/classes and compiles all resources with Debian's aapt into R.java
# and target/resources.ap_ (which Robolectric reads, assets included).
# Usage: prepare.sh TARGET_DIR JETIFIER_CLASSPATH
set -euo pipefail
T="$1"; JCP="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/jetified"
res=(); pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    com.afollestad.*|me.zhanghai.*)
      [ -f "$T/jetified/$name.aar" ] || java -cp "$JCP" build/Jetify.java "$aar" "$T/jetified/$name.aar"
      aar="$T/jetified/$name.aar" ;;
  esac
  d="$T/aar/$name"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$T/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
