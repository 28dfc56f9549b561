"""Pins the ids that R.java gives: writes values/public.xml into the app's resource folder for each
symbol of R.java that the resources define (ids get an <item type="id"> of their own). Arguments: R.java,
the app's resource folder."""
import os, re, sys

r_java, res = sys.argv[1:3]
text = open(r_java, encoding='utf-8').read()
defined = set()
for d, _, fs in os.walk(res):
    kind = os.path.basename(d).split('-')[0]
    for f in fs:
        name = f.split('.')[0]
        if kind != 'values':
            defined.add((kind, name))
        body = open(os.path.join(d, f), encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        for m in re.finditer(r'<(string|plurals|integer|drawable|string-array|item type="(\w+)")\s+name="([^"]+)"', body):
            defined.add((m.group(2) or m.group(1).replace('string-array', 'array'), m.group(3)))
public, ids, missing = [], [], 0
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
    for name, value in re.findall(r'public static final int (\w+) = (0x[0-9a-f]+);', body):
        if cls == 'id':
            ids.append('<item type="id" name="%s"/>' % name)
        elif (cls, name) not in defined:
            missing += 1
            continue
        public.append('<public type="%s" name="%s" id="%s"/>' % (cls, name, value))
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
with open(os.path.join(res, 'values', 'public.xml'), 'w') as f:
    f.write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
with open(os.path.join(res, 'values', 'r_ids.xml'), 'w') as f:
    f.write('<resources>\n' + '\n'.join(ids) + '\n</resources>\n')
if missing:
    print('public.xml: %d symbols of R.java have no resource yet' % missing)
