#!/bin/sh
# Makes, with keytool, the certificates for the profiler server stand-in (not for a real server):
# a root certificate, and a server key store (RSA, CN/SAN localhost) signed by it. The key stores are
# PKCS12, which the JDK also loads as "jks" (keystore.type.compat), the type SslEngineFactory asks for.
# The root certificate goes where the guardian looks for it: <home>/pki/<SslEngineFactory.ROOT_CA>.
# Usage: stubs/make-pki.sh <guardian home> <folder for the stand-in's key store>
# It prints the key store and its password (also kept in <folder>/store.pass) for the stand-in's command line.
set -e

if [ $# -ne 2 ]; then
    echo "usage: $0 <guardian home> <folder for the stand-in's key store>" >&2
    exit 1
fi
HOME_DIR=$1
OUT=$2

# the file name the guardian reads, taken from the built class
ROOT_CA=$(javap -cp "$(ls "$HOME_DIR"/lib/thor-profiler-*.jar)" -constants com.huawei.thor.profiler.tls.SslEngineFactory \
    | sed -n 's/.* ROOT_CA = "\(.*\)";/\1/p')
[ -n "$ROOT_CA" ] || { echo "no SslEngineFactory.ROOT_CA in $HOME_DIR/lib" >&2; exit 1; }

mkdir -p "$OUT" "$HOME_DIR/pki"
rm -f "$OUT/root.p12" "$OUT/root.crt" "$OUT/server.p12" "$OUT/server.csr" "$OUT/server.crt" "$OUT/store.pass"
PASS=$(head -c 18 /dev/urandom | base64 | tr -d '/+=')
(umask 077 && echo "$PASS" > "$OUT/store.pass")

keytool -genkeypair -alias root -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=Profiler server stand-in root" \
    -ext bc:c -keystore "$OUT/root.p12" -storepass "$PASS" -keypass "$PASS"
keytool -exportcert -rfc -alias root -keystore "$OUT/root.p12" -storepass "$PASS" -file "$OUT/root.crt"

keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 825 -dname "CN=localhost" \
    -keystore "$OUT/server.p12" -storepass "$PASS" -keypass "$PASS"
keytool -certreq -alias server -keystore "$OUT/server.p12" -storepass "$PASS" -file "$OUT/server.csr"
keytool -gencert -alias root -keystore "$OUT/root.p12" -storepass "$PASS" -infile "$OUT/server.csr" -outfile "$OUT/server.crt" \
    -rfc -validity 825 -ext san=dns:localhost,ip:127.0.0.1 -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth
keytool -importcert -noprompt -alias root -file "$OUT/root.crt" -keystore "$OUT/server.p12" -storepass "$PASS"
keytool -importcert -alias server -file "$OUT/server.crt" -keystore "$OUT/server.p12" -storepass "$PASS" -keypass "$PASS"

cp "$OUT/root.crt" "$HOME_DIR/pki/$ROOT_CA"
echo "root certificate: $HOME_DIR/pki/$ROOT_CA"
echo "key store: $OUT/server.p12"
echo "password: $PASS"
