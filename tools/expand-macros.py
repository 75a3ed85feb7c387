"""Expands aapt2 <macro> resources (newer AndroidX) in place, since Debian's aapt v1 cannot read them."""
import pathlib, re, sys

res = pathlib.Path(sys.argv[1])
files = list(res.glob("values*/*.xml"))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', f.read_text()):
        macros[name] = value
if macros:
    def expand(text):
        for _ in range(10):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return text
    for f in res.rglob("*.xml"):
        text = f.read_text()
        new = expand(re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text))
        if new != text:
            f.write_text(new)
