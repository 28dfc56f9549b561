"""Writes a small resource package named "android" that declares the framework attributes and colours
which the AARs use and API 29's framework-res.apk (Debian's, which aapt 1 links against) lacks, with the
ids that android-all's android.R gives them. Arguments: android-all jar, output folder, unpacked AARs."""
import os, re, subprocess, sys

jar, out, aars = sys.argv[1:4]
used = {'attr': set(), 'color': set(), 'dimen': set(), 'style': set()}
for d, _, fs in os.walk(aars):
    for f in fs:
        if f.endswith('.xml') and os.sep + 'res' + os.sep in os.path.join(d, f):
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            used['attr'].update(re.findall(r'(?:\?android:attr/|\?android:|android:)(\w+)', text))
            for t in ('color', 'dimen', 'style'):
                used[t].update(re.findall(r'@android:%s/([\w.]+)' % t, text))
dump = subprocess.run(['aapt', 'dump', 'resources', '/usr/share/android-framework-res/framework-res.apk'],
                      capture_output=True, text=True).stdout
have = set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+)', dump))
ids = {}
for t in used:
    javap = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$' + t], capture_output=True, text=True).stdout
    for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', javap):
        ids[t + '/' + name] = int(value) & 0xffffffff
values, public = [], []
for t, names in used.items():
    for n in sorted(names):
        key = t + '/' + n
        if key in have or key not in ids:
            continue
        if t == 'attr':
            values.append('<attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>' % n)
        elif t == 'color':
            values.append('<color name="%s">#FF808080</color>' % n)
        elif t == 'dimen':
            values.append('<dimen name="%s">0dp</dimen>' % n)
        else:
            values.append('<style name="%s"/>' % n)
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, n, ids[key]))
os.makedirs(os.path.join(out, 'res', 'values'), exist_ok=True)
open(os.path.join(out, 'AndroidManifest.xml'), 'w').write(
    '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
open(os.path.join(out, 'res', 'values', 'values.xml'), 'w').write(
    '<resources>\n' + '\n'.join(values) + '\n</resources>\n')
open(os.path.join(out, 'res', 'values', 'public.xml'), 'w').write(
    '<resources>\n' + '\n'.join(public) + '\n</resources>\n')
print('framework shim: %d names' % len(public))
