"""Groups the compiler errors of a Maven log by package and by file. Arguments: log, report file."""
import collections, re, sys

log, out = sys.argv[1:3]
errors = []
for line in open(log, encoding='utf-8', errors='replace'):
    m = re.search(r'(?:e: file://|\[ERROR\] )(/\S+?\.(?:kt|java)):? [\[(]?(\d+), ?(\d+)[\])]:? (.*)', line) or \
        re.search(r'(?:e: file://|\[ERROR\] )(/\S+?\.(?:kt|java)):\[?(\d+)[:,](\d+)\]?:? (.*)', line)
    if m:
        path = re.sub(r'^.*?/target/(report/)?build-src/', 'src/main/java/', m.group(1))
        path = re.sub(r'^.*?/(stubs/|src/)', r'\1', path)
        errors.append((path, int(m.group(2)), m.group(4).strip()))
errors = sorted(set(errors))
per_file = collections.Counter(e[0] for e in errors)
per_pkg = collections.Counter(p.rsplit('/', 1)[0] for p in per_file.elements())
with open(out, 'w') as f:
    f.write('%d errors in %d files\n\n## Per package\n' % (len(errors), len(per_file)))
    for pkg, n in sorted(per_pkg.items()):
        f.write('%5d  %s\n' % (n, pkg))
    f.write('\n## Per file\n')
    for path, n in sorted(per_file.items()):
        f.write('%5d  %s\n' % (n, path))
    f.write('\n## Errors\n')
    for path, line, msg in errors:
        f.write('%s:%d: %s\n' % (path, line, msg))
print(open(out).read().split('\n## Per file')[0])
