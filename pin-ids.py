#!/usr/bin/env python3
"""Writes res/values/public.xml for aapt2 so that the resource table gives each resource the id that the R
classes of the sources hold (prepare.sh runs it between a first and a second link).

argv: the ids aapt2 emitted on the first link (--emit-ids), the public.xml to write.
Only resources that are defined get pinned (aapt2 refuses a public entry without a definition); where two
sources give one resource two ids, or one id to two resources, the first source wins.
"""
import re, sys

SOURCES = [  # (file, type for a flat class or None for an R with nested type classes)
    ("com/ua/zenvenix/ecomm/components/R.java", None),
    ("com/ua/zenvenix/ecomm/uacapi/R.java", None),
    ("com/ua/rensatix/R$drawable.java", "drawable"),
    ("com/ua/rensatix/R$integer.java", "integer"),
    ("com/ua/rensatix/R$style.java", "style"),
    ("com/ua/rensatix/R$xml.java", "xml"),
    ("app/res/ColorRes.java", "color"),
    ("app/res/DrawableRes.java", "drawable"),
]
FIELD = re.compile(r"public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);")
NESTED = re.compile(r"class (\w+) \{")


def fixed_ids():
    for path, flat in SOURCES:
        kind = flat
        for line in open("src/main/java/" + path, encoding="utf-8"):
            m = NESTED.search(line)
            if m and flat is None:
                kind = m.group(1)
                continue
            m = FIELD.search(line)
            if m and kind and kind != "styleable":
                yield kind, m.group(1), int(m.group(2), 0)


def main(emitted, out):
    defined = {}  # (type, name as R writes it) -> name as defined
    for line in open(emitted, encoding="utf-8"):
        m = re.match(r"[\w.]+:(\w+)/(\S+) = ", line)
        if m:
            defined[(m.group(1), m.group(2).replace(".", "_"))] = m.group(2)
    pinned, used = {}, set()
    for kind, field, rid in fixed_ids():
        name = defined.get((kind, field))
        if name is None or (kind, name) in pinned or rid in used:
            continue
        pinned[(kind, name)] = rid
        used.add(rid)
    with open(out, "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for (kind, name), rid in sorted(pinned.items(), key=lambda e: e[1]):
            f.write(f'  <public type="{kind}" name="{name}" id="0x{rid:08x}"/>\n')
        f.write("</resources>\n")


main(*sys.argv[1:])
