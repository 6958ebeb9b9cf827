#!/usr/bin/env bash
# The README's start command: [FIREBASE_JSON=FILE] bash tools/start.sh [ACTIVITY_CLASS] [SONG_LIST]
# Runs the app under Robolectric from its launcher (or the activity named), prints each activity
# it reaches and saves a screenshot of each screen under target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
args=(-B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false)
[ $# -ge 1 ] && args+=("-Dapp.start=$1")
[ $# -ge 2 ] && args+=("-Dapp.songs=$(realpath "$2")")
[ -n "${FIREBASE_JSON:-}" ] && args+=("-Dmusicworld.firebase.json=$(realpath "$FIREBASE_JSON")")
mvn "${args[@]}"
