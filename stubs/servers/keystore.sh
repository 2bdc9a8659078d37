#!/usr/bin/env bash
# Makes the stand-ins' certificate at build time (nothing binary is committed): target/servers.p12 holds its key
# (for the stand-ins), target/servers-trust.p12 the certificate alone (the trust store of the app and the tests).
# The certificate names every host of stubs/servers/hosts.
set -euo pipefail
cd "$(dirname "$0")/../.."
hosts=stubs/servers/hosts key=target/servers.p12 trust=target/servers-trust.p12
[ -f "$trust" ] && [ "$trust" -nt "$hosts" ] && exit 0
mkdir -p target && rm -f "$key" "$trust" target/servers.crt
san=$(grep -v '^#' "$hosts" | awk '{for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i}')
keytool -genkeypair -alias servers -keyalg RSA -keysize 2048 -validity 3650 -dname CN=servers -ext "SAN=$san,ip:127.0.0.1" \
  -keystore "$key" -storetype PKCS12 -storepass servers -keypass servers -noprompt
keytool -exportcert -alias servers -keystore "$key" -storepass servers -file target/servers.crt
keytool -importcert -noprompt -alias servers -file target/servers.crt -keystore "$trust" -storetype PKCS12 -storepass servers
