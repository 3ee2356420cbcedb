#!/usr/bin/env python3
"""Writes public.xml and ids.xml into OUT: every resource that exists in one of the res dirs and is
named in a R$<type>.java table keeps the number the table gives it.
Usage: gen-public.py <dir of R$*.java> <out values dir> <res dir>..."""
import glob, os, re, sys

tables, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
FIELD = re.compile(r"public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
VALUE = re.compile(r"<(string|color|dimen|integer|style|bool|drawable|item)\b([^>]*)>")
NEW_ID = re.compile(r"@\+id/(\w+)")
ENUM_ID = re.compile(r"<(?:enum|flag)\b[^>]*\bname=\"(\w+)\"")  # aapt makes an id of each

exists = set()
for res in res_dirs:
    for path in glob.glob(os.path.join(res, "*", "*")):
        folder = os.path.basename(os.path.dirname(path)).split("-")[0]
        text = open(path, "rb").read().decode("utf-8", "replace") if path.endswith(".xml") else ""
        if folder == "values":
            exists.update(("id", i) for i in ENUM_ID.findall(text))
            for kind, attrs in VALUE.findall(text):
                name = re.search(r"\bname=\"([^\"]+)\"", attrs)
                if kind == "item":
                    m = re.search(r"\btype=\"(\w+)\"", attrs)
                    if not m:
                        continue
                    kind = m.group(1)
                if not name:
                    continue
                name = name.group(1)
                exists.add((kind, name.replace(".", "_")))
        else:
            exists.add((folder, os.path.splitext(os.path.basename(path))[0].split(".")[0]))
        exists.update(("id", i) for i in NEW_ID.findall(text))

public, ids = [], []
for table in sorted(glob.glob(os.path.join(tables, "R$*.java"))):
    kind = os.path.basename(table)[2:-5]
    for name, value in FIELD.findall(open(table, encoding="utf-8").read()):
        if (kind, name) in exists:
            public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value, 0)))
            if kind == "id":
                ids.append('  <item type="id" name="%s"/>' % name)

def write(name, lines):
    with open(os.path.join(out, name), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(lines))

write("public.xml", public)
write("ids.xml", ids)
