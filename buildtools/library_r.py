"""Writes one R class per library package (an Android build generates them): each holds the symbols of
that AAR's R.txt, with the values of the app's R.txt. Arguments: app R.txt, output folder, unpacked AARs."""
import os, re, sys

app_r, out, aars = sys.argv[1:4]
values = {}
for line in open(app_r):
    kind, cls, name, value = line.rstrip('\n').split(' ', 3)
    values[(cls, name)] = (kind, value)
done = set()
for n in sorted(os.listdir(aars)):
    rtxt, manifest = os.path.join(aars, n, 'R.txt'), os.path.join(aars, n, 'AndroidManifest.xml')
    if not (os.path.exists(rtxt) and os.path.exists(manifest)) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    if pkg in done or pkg == 'com.dallatia':
        continue
    done.add(pkg)
    classes = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            classes.setdefault(parts[1], []).append(parts[2])
    src = ['package %s;' % pkg, '', 'public final class R {']
    for cls in sorted(classes):
        src.append('  public static final class %s {' % cls)
        for name in classes[cls]:
            kind, value = values[(cls, name)]
            src.append('    public static %s %s = %s;' % ('final ' + kind if kind == 'int' else kind, name, value))
        src.append('  }')
    src.append('}')
    path = os.path.join(out, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, 'R.java'), 'w').write('\n'.join(src) + '\n')
