#!/usr/bin/env python3
"""Rewrites the pom's compiler excludes so that the build holds every file that compiles on its own.

Usage (from the project's root): python3 build/excludes.py [--dry]
Runs `mvn generate-sources` (AARs onto the class path, R from aapt), then javac over src/main/java and
stubs/ without a source path, dropping each file that shows an error until none does. The files left
compile together; everything else is excluded, a folder when nothing under it compiles, else file by file.
Writes the list of files left out with their first error to target/excluded-errors.txt.
"""
import glob, os, re, subprocess, sys

root = os.getcwd()
roots = [os.path.join(root, 'src/main/java'), os.path.join(root, 'stubs')]
target = os.path.join(root, 'target')
subprocess.run(['mvn', '-B', '-q', 'clean', 'generate-sources', 'dependency:build-classpath',
                '-Dmdep.outputFile=' + os.path.join(target, 'cp.txt'), '-Dmdep.includeScope=compile'],
               check=True, cwd=root)
cp = [c for c in open(os.path.join(target, 'cp.txt')).read().strip().split(':') if not c.endswith('.aar')]
cp.append(os.path.join(target, 'classes'))
gen = glob.glob(os.path.join(target, 'generated-sources/r/**/*.java'), recursive=True)
files = set()
for r in roots:
    files |= set(glob.glob(os.path.join(r, '**/*.java'), recursive=True))
first_error = {}
out = os.path.join(target, 'closure-classes')
while True:
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    args = ['-nowarn', '-encoding', 'UTF-8', '--release', '8', '-proc:none', '-d', out, '-cp', ':'.join(cp),
            '-sourcepath', '', '-implicit:none', '-Xmaxerrs', '1000000'] + gen + sorted(files)
    with open(os.path.join(target, 'closure-args'), 'w') as f:
        f.write('\n'.join(args))
    res = subprocess.run(['javac', '@' + os.path.join(target, 'closure-args')], capture_output=True, text=True)
    bad = {}
    for m in re.finditer(r'^(/\S+\.java):(\d+): error: (.*)$', res.stderr, re.M):
        bad.setdefault(m.group(1), m.group(2) + ': ' + m.group(3))
    if not bad and res.returncode != 0:
        sys.exit(res.stderr)
    print('compiled %d files, %d with errors' % (len(files), len(bad)), file=sys.stderr)
    if not bad:
        break
    for f, e in bad.items():
        first_error.setdefault(f, e)
    files -= set(bad)

def rel(path):
    for r in roots:
        if path.startswith(r + '/'):
            return os.path.relpath(path, r)
inc = set(rel(f) for f in files)
every = set()
for r in roots:
    every |= set(os.path.relpath(f, r) for f in glob.glob(os.path.join(r, '**/*.java'), recursive=True))
lines = []
def walk(folder):
    under = [f for f in every if f.startswith(folder)]
    if folder and not any(f in inc for f in under):
        lines.append(folder + '**'); return
    subs = sorted(set(f[len(folder):].split('/')[0] for f in under if '/' in f[len(folder):]))
    for f in sorted(f for f in under if '/' not in f[len(folder):]):
        if f not in inc:
            lines.append(f)
    for s in subs:
        walk(folder + s + '/')
walk('')
with open(os.path.join(target, 'excluded-errors.txt'), 'w') as f:
    for path, e in sorted(first_error.items()):
        f.write('%s:%s\n' % (os.path.relpath(path, root), e))
print('%d files compile, %d left out, %d exclude lines' % (len(inc), len(every) - len(inc), len(lines)))
if '--dry' not in sys.argv:
    pom = open(os.path.join(root, 'pom.xml')).read()
    block = ''.join('            <exclude>%s</exclude>\n' % l for l in lines)
    pom = re.sub(r'(<!-- EXCLUDES:[^\n]*\n)(\s*<exclude>[^\n]*\n)*', lambda m: m.group(1) + block, pom)
    open(os.path.join(root, 'pom.xml'), 'w').write(pom)
