#!/bin/sh
# Run by Maven with the JDK's home as $1: puts the classes of the AARs in target/aar in target/classes,
# links their res and the app's by aapt (R.java, target/app.ap_) and builds native-lib with gcc.
set -e
mkdir -p target/classes target/r target/native
res=""; packages=""
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
    -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" src/main/cpp/native-lib.cpp -o target/native/libnative-lib.so
