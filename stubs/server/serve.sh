#!/usr/bin/env bash
# Runs a command while the stand-in company server (CompanyServer.java) is up on port 443.
#
#   usage (from the repo root):  bash stubs/server/serve.sh CMD [ARGS...]
#
# Sets up .stub-server/ at the repo root (runtime only, git-ignored):
#   server.p12      self-signed server key + cert (PKCS12, password "changeit"), made once
#   server.pem      that certificate, for curl --cacert
#   truststore.p12  PKCS12 truststore with that certificate (password "changeit"), for
#                   -Djavax.net.ssl.trustStore=.stub-server/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
#   hosts           JDK hosts file mapping the server host names to 127.0.0.1, for -Djdk.net.hosts.file=.stub-server/hosts
#   data/           fresh data folder per run (uploaded photos in data/photos)
#   server.log      server output
# Then starts the server, waits until it listens, runs CMD, stops the server and exits with CMD's exit code.
# Port 443 needs root (or CAP_NET_BIND_SERVICE).
set -euo pipefail

if [ $# -eq 0 ]; then
    echo "usage: bash stubs/server/serve.sh CMD [ARGS...]" >&2
    exit 2
fi

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
ROOT="$(cd "$HERE/../.." && pwd)"
RUN="$ROOT/.stub-server"
JAVA="${JAVA:-/usr/bin/java}"
KEYTOOL="${KEYTOOL:-$(dirname "$(readlink -f "$JAVA")")/keytool}"
PASS=changeit
PORT=443
HOSTS="www.fieldportal.example forms.example photos.example www.forms-server.example"

mkdir -p "$RUN"

# (b) key material: regenerate all of it if any piece is missing
if [ ! -f "$RUN/server.p12" ] || [ ! -f "$RUN/server.pem" ] || [ ! -f "$RUN/truststore.p12" ]; then
    rm -f "$RUN/server.p12" "$RUN/server.pem" "$RUN/truststore.p12"
    SAN="dns:${HOSTS// /,dns:},dns:localhost,ip:127.0.0.1"
    "$KEYTOOL" -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=www.fieldportal.example" -ext "SAN=$SAN" \
        -storetype PKCS12 -keystore "$RUN/server.p12" -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
    "$KEYTOOL" -exportcert -rfc -alias server -keystore "$RUN/server.p12" -storepass "$PASS" \
        -file "$RUN/server.pem" >/dev/null 2>&1
    "$KEYTOOL" -importcert -noprompt -alias georocks-stub -file "$RUN/server.pem" \
        -storetype PKCS12 -keystore "$RUN/truststore.p12" -storepass "$PASS" >/dev/null 2>&1
fi

# (c) JDK hosts file
echo "127.0.0.1 $HOSTS localhost" > "$RUN/hosts"

# (d) start the server with a fresh data folder
rm -rf "$RUN/data"
mkdir -p "$RUN/data"
"$JAVA" "$HERE/CompanyServer.java" --port "$PORT" --keystore "$RUN/server.p12" --storepass "$PASS" \
    --users "$HERE/users.tsv" --data "$RUN/data" >"$RUN/server.log" 2>&1 &
SERVER_PID=$!

stop_server() {
    if kill -0 "$SERVER_PID" 2>/dev/null; then
        kill "$SERVER_PID" 2>/dev/null || true
        wait "$SERVER_PID" 2>/dev/null || true
    fi
}
trap stop_server EXIT

up=0
for _ in $(seq 1 60); do
    if ! kill -0 "$SERVER_PID" 2>/dev/null; then
        echo "serve.sh: stand-in server exited during start-up; log follows:" >&2
        cat "$RUN/server.log" >&2
        exit 1
    fi
    if grep -q "listening on" "$RUN/server.log" && (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; then
        up=1
        break
    fi
    sleep 0.5
done
if [ "$up" != 1 ]; then
    echo "serve.sh: stand-in server not listening on port $PORT after 30 s; log follows:" >&2
    cat "$RUN/server.log" >&2
    exit 1
fi

# (e) run the command; the EXIT trap stops the server
set +e
"$@"
rc=$?
set -e
exit "$rc"
