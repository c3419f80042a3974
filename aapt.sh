#!/usr/bin/env bash
# Run by Maven (generate-sources), after antrun wrote every resolved dependency to target/deps.properties:
# unpacks each AAR's classes.jar into target/classes, then compiles the app's resources with the AARs'
# through aapt into R.java (the app's and each AAR package's) and the resource package target/app.ap_.
set -euo pipefail
res=(-S src/main/res) pkgs=() n=0
for aar in $(grep '\\:aar=' target/deps.properties | cut -d= -f2-); do
  d=target/aar/$((n++)); rm -rf $d; mkdir -p $d; unzip -qo "$aar" -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || { res+=(-S $d/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); }
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/app.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
