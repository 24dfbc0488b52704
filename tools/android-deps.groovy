// Run by gmavenplus-plugin (execute goal, generate-sources phase) with bindings `project`, `session`, `log`.
//
// 1. Resolves the transitive closure of the AndroidX coordinates in the pom properties
//    android.deps (compile scope) and android.testDeps (test scope) the way Gradle would:
//    hard ranges like [1.7.6] are read as plain versions and the highest version of each
//    groupId:artifactId wins. Artifacts Maven already resolved from <dependencies> are left to
//    Maven (its version wins; a warning is logged when AndroidX asks for a newer one).
// 2. Unpacks every AAR into target/aars/ and puts classes.jar and libs/*.jar on the class path
//    by adding artifacts to the MavenProject (Maven resolves dependencies once per build, before
//    this script runs, so later mojos - kotlinc, javac, surefire - see them).
// 3. Runs Debian's aapt over src/main/res + every AAR's res: target/resources.ap_ (binary
//    resources for Robolectric) and R.java for the app; writes R.java for every library package
//    from its R.txt with the final ids.
// 4. Writes com/android/tools/test_config.properties (Robolectric's build-system API) into
//    target/test-classes.
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest

import java.util.zip.ZipFile

def props = project.properties
def basedir = project.basedir
def target = new File(project.build.directory)
def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def t0 = System.currentTimeMillis()

def parseList = { String s -> (s ?: '').split(/\s+/).findAll { it } }
def mainRoots = parseList(props['android.deps'])
def testRoots = parseList(props['android.testDeps'])
// groupIds never taken from AndroidX POMs (the pom's own kotlin-stdlib is used instead)
def skipGroups = parseList(props['android.skipGroups'] ?: 'org.jetbrains.kotlin') as Set
// optional forced versions (g:a:v), e.g. when the newest requested version is not in the repository
def forced = parseList(props['android.pins']).collectEntries { def p = it.split(':'); ["${p[0]}:${p[1]}".toString(), p[2]] }

def pinned = [:]
project.artifacts.each { pinned["${it.groupId}:${it.artifactId}".toString()] = it }

def cleanVersion = { String v ->
  if (v.startsWith('[') || v.startsWith('(')) {
    def parts = v.substring(1, v.length() - 1).split(',', -1)
    return parts[0] ?: parts[1]
  }
  return v
}
def resolveFile = { String g, String a, String ext, String v ->
  try {
    repoSystem.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(g, a, '', ext, v), repos, null)).artifact.file
  } catch (Exception e) { null }
}
def depsCache = [:]
def depsOf = { String g, String a, String v ->
  def key = "$g:$a:$v".toString()
  if (!depsCache.containsKey(key)) {
    def res = repoSystem.readArtifactDescriptor(repoSession,
        new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
    depsCache[key] = res.dependencies
        .findAll { d -> !d.optional && (d.scope ?: 'compile') in ['compile', 'runtime'] }
        .collect { d -> [d.artifact.groupId, d.artifact.artifactId, cleanVersion(d.artifact.version)] }
  }
  depsCache[key]
}

// ---- 1. resolve: highest version wins, iterate to a fixed point
def selected = [:]                      // "g:a" -> version
def queue = new ArrayDeque()
def wantedNewer = [:]
def offer = { String g, String a, String v ->
  def ga = "$g:$a".toString()
  if (g in skipGroups) return
  def pin = pinned[ga]
  if (pin != null) {
    if (new ComparableVersion(v) > new ComparableVersion(pin.version)) wantedNewer[ga] = v
    return
  }
  if (forced.containsKey(ga)) v = forced[ga]
  def cur = selected[ga]
  if (cur == null || new ComparableVersion(v) > new ComparableVersion(cur)) {
    selected[ga] = v
    queue.add([g, a, v])
  }
}
(mainRoots + testRoots).each { def p = it.split(':'); offer(p[0], p[1], p[2]) }
while (!queue.isEmpty()) {
  def (g, a, v) = queue.poll()
  if (selected["$g:$a".toString()] != v) continue
  depsOf(g, a, v).each { d -> offer(d[0], d[1], d[2]) }
}
// reachability with the selected versions only (drops what only a losing version needed)
def reach = { List roots ->
  def seen = new LinkedHashSet()
  def work = new ArrayDeque(roots.collect { def p = it.split(':'); "${p[0]}:${p[1]}".toString() })
  while (!work.isEmpty()) {
    def ga = work.poll()
    if (!selected.containsKey(ga)) {
      if (pinned[ga] != null && !seen.contains(ga)) seen << ga   // remember pinned ones (scope fix below)
      continue
    }
    if (!seen.add(ga)) continue
    def (g, a) = ga.split(':')
    depsOf(g, a, selected[ga]).each { d -> work.add("${d[0]}:${d[1]}".toString()) }
  }
  seen
}
def mainSet = reach(mainRoots)
def testSet = reach(testRoots) - mainSet
wantedNewer.each { ga, v -> log.warn("android-deps: AndroidX asks for $ga:$v but the pom pins ${pinned[ga].version}") }
// a Maven-resolved test-scope artifact needed by main code moves to compile scope
mainSet.findAll { pinned[it] != null && pinned[it].scope == 'test' }.each { pinned[it].scope = 'compile' }

// ---- 2. fetch + unpack, add jars to the class path
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def aarRoot = new File(target, 'aars')
def libs = []                            // [pkg, dir] of every AAR, closest first
def added = []
int aarCount = 0, aarWithClasses = 0, jarCount = 0
def hasClasses = { File f -> new ZipFile(f).withCloseable { z -> z.entries().any { it.name.endsWith('.class') } } }
def handle = { String ga, String scope ->
  def (g, a) = ga.split(':')
  def v = selected[ga]
  def pom = resolveFile(g, a, 'pom', v)
  def m = (pom?.text ?: '') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
  def packaging = m.find() ? m.group(1) : 'jar'
  if (packaging == 'pom') return
  if (packaging == 'aar') {
    def aar = resolveFile(g, a, 'aar', v)
    if (aar == null) throw new IllegalStateException("android-deps: cannot resolve $g:$a:$v:aar")
    def dir = new File(aarRoot, "$g/$a-$v")
    def stamp = new File(dir, '.unpacked-v1')
    if (!stamp.exists()) {
      dir.deleteDir(); dir.mkdirs()
      new ZipFile(aar).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
          def out = new File(dir, e.name)
          out.parentFile.mkdirs()
          out.withOutputStream { os -> os << z.getInputStream(e) }
        }
      }
      // aapt2-style <id name="x"/> in AAR values files -> aapt1's <item type="id" name="x"/>
      def resDir = new File(dir, 'res')
      if (resDir.isDirectory()) resDir.eachFileRecurse { f ->
        if (f.isFile() && f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
          def txt = f.getText('UTF-8')
          def fixed = txt.replaceAll(/<id(\s+name="[^"]+")\s*(\/>|>\s*<\/id>)/, '<item type="id"$1/>')
          if (fixed != txt) f.setText(fixed, 'UTF-8')
        }
      }
      stamp.text = ''
    }
    aarCount++
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: [])
    def classJars = jars.findAll { it.isFile() && hasClasses(it) }
    if (classJars) aarWithClasses++
    classJars.eachWithIndex { File j, int i ->
      def art = new MavenArtifact(g, a, v, scope, 'jar', i == 0 ? null : "aar-lib$i", jarHandler)
      art.file = j
      added << art
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pm = (manifest.isFile() ? manifest.text : '') =~ /package\s*=\s*"([^"]+)"/
    if (pm.find()) libs << [pkg: pm.group(1), dir: dir, ga: ga]
  } else {
    def jar = resolveFile(g, a, 'jar', v)
    if (jar == null) throw new IllegalStateException("android-deps: cannot resolve $g:$a:$v:jar")
    if (!hasClasses(jar)) return        // Kotlin-multiplatform metadata-only root artifact
    jarCount++
    def art = new MavenArtifact(g, a, v, scope, 'jar', null, jarHandler)
    art.file = jar
    added << art
  }
}
mainSet.findAll { selected.containsKey(it) }.each { handle(it, 'compile') }
testSet.findAll { selected.containsKey(it) }.each { handle(it, 'test') }
def all = new LinkedHashSet(project.artifacts)
all.addAll(added)
project.setResolvedArtifacts(all)

// ---- 3. aapt: resources.ap_ + R.java (app and every library package)
// app package: the manifest's package attribute, else the pom property android.package (AGP-8
// style manifests have no package; aapt1 and Robolectric need one, so a copy gets it injected)
def srcManifest = new File(basedir, 'src/main/AndroidManifest.xml')
def manifestText = srcManifest.getText('UTF-8')
def pkgMatch = manifestText =~ /<manifest\b[^>]*\spackage\s*=\s*"([^"]+)"/
def appPackage = pkgMatch.find() ? pkgMatch.group(1) : props['android.package']
def manifestFile = srcManifest
if (!pkgMatch.find(0)) {
  if (!appPackage) throw new IllegalStateException('android-deps: no package in AndroidManifest.xml and no android.package property')
  manifestFile = new File(target, 'aapt-manifest/AndroidManifest.xml')
  manifestFile.parentFile.mkdirs()
  manifestFile.setText(manifestText.replaceFirst(/<manifest\b/, "<manifest package=\"$appPackage\""), 'UTF-8')
}
def genDir = new File(target, 'generated-sources/aapt')
def symDir = new File(target, 'aapt-symbols')
def apk = new File(target, 'resources.ap_')
genDir.deleteDir(); genDir.mkdirs(); symDir.mkdirs()
// android.extraRes: dir=package pairs of source libraries (Capacitor) whose res is linked after the app's
def extraRes = parseList(props['android.extraRes']).collect { def kv = it.split('='); [dir: new File(kv[0]), pkg: kv[1]] }
def resDirs = ([new File(basedir, 'src/main/res')] + extraRes.collect { it.dir } + libs.collect { new File(it.dir, 'res') }).findAll { it.isDirectory() }
def runAapt = { List<String> c ->
  def pr = c.execute()
  def out = new StringBuffer()
  pr.consumeProcessOutput(out, out)
  if (pr.waitFor() != 0) throw new IllegalStateException("android-deps: aapt failed: ${c.join(' ')}\n$out")
}
// Debian's framework-res.apk is API 29: AAR resources that name newer framework resources
// (android:lStar, ...) get them from a small extension package with the real ids, read from
// android-all's android.R (aapt cannot read android-all's own resources.arsc).
def fwRes = props['android.framework.res']
def fwNames = new HashSet()
['aapt', 'dump', 'resources', fwRes].execute().text.eachLine { l ->
  def mm = l =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/(\S+):/
  if (mm.find()) fwNames << "${mm.group(1)}/${mm.group(2)}".toString()
}
def wanted = new TreeSet()
resDirs.each { rd -> rd.eachFileRecurse { f ->
  if (!f.isFile() || !f.name.endsWith('.xml')) return
  def txt = f.getText('UTF-8')
  (txt =~ /(?:<attr|<item)\s+name="android:(\w+)"/).each { wanted << "attr/${it[1]}".toString() }
  (txt =~ /\sandroid:(\w+)\s*=/).each { wanted << "attr/${it[1]}".toString() }
  (txt =~ /[@?]android:(\w+)\/([\w.]+)/).each { wanted << "${it[1]}/${it[2]}".toString() }
  (txt =~ /\?android:(\w+)(?![\w\/])/).each { wanted << "attr/${it[1]}".toString() }
} }
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
def rLoader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
def extDefs = []
wanted.findAll { !fwNames.contains(it) }.each { tn ->
  def (type, name) = tn.split('/')
  int id
  try { id = rLoader.loadClass("android.R\$" + type).getField(name.replace('.', '_')).getInt(null) }
  catch (Throwable e) { log.warn("android-deps: android:$tn is neither in $fwRes nor public in android-all"); return }
  def hex = String.format('0x%08x', id)
  switch (type) {
    case 'attr': extDefs << "<attr name=\"$name\"/>"; break
    case 'color': extDefs << "<color name=\"$name\">#ff000000</color>"; break
    case 'dimen': extDefs << "<dimen name=\"$name\">0dp</dimen>"; break
    case 'string': extDefs << "<string name=\"$name\">x</string>"; break
    case 'integer': extDefs << "<integer name=\"$name\">0</integer>"; break
    case 'bool': extDefs << "<bool name=\"$name\">false</bool>"; break
    case 'style': extDefs << "<style name=\"$name\"/>"; break
    case 'id': extDefs << "<item type=\"id\" name=\"$name\"/>"; break
    default: log.warn("android-deps: cannot stand in for android:$tn"); return
  }
  extDefs << "<public type=\"$type\" name=\"$name\" id=\"$hex\"/>"
}
def includes = ['-I', fwRes]
if (extDefs) {
  def extDir = new File(target, 'aapt-framework-ext')
  extDir.deleteDir(); new File(extDir, 'res/values').mkdirs()
  new File(extDir, 'AndroidManifest.xml').text = '<manifest package="android"/>\n'
  new File(extDir, 'res/values/ext.xml').text = "<resources>\n  ${extDefs.join('\n  ')}\n</resources>\n"
  def extApk = new File(extDir, 'framework-ext.apk')
  runAapt(['aapt', 'package', '-f', '-x', '-M', new File(extDir, 'AndroidManifest.xml').path,
           '-S', new File(extDir, 'res').path, '-F', extApk.path])
  includes += ['-I', extApk.path]
  log.info("android-deps: framework extension for ${extDefs.size().intdiv(2)} newer framework resources")
}
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifestFile.path] + includes + [
           '-F', apk.path, '-J', genDir.path, '--output-text-symbols', symDir.path]
resDirs.each { cmd += ['-S', it.path] }
// assets: android.extraAssets first, the app's own over them
def assets = new File(target, 'merged-assets')
assets.deleteDir(); assets.mkdirs()
(parseList(props['android.extraAssets']).collect { new File(it) } + [new File(basedir, 'src/main/assets')]).findAll { it.isDirectory() }.each { d ->
  d.eachFileRecurse { f -> if (f.isFile()) { def out = new File(assets, d.toPath().relativize(f.toPath()).toString()); out.parentFile.mkdirs(); out.bytes = f.bytes } }
}
cmd += ['-A', assets.path]
if (extraRes) cmd += ['--extra-packages', extraRes.collect { it.pkg }.join(':')]
runAapt(cmd)

// final ids from the app's R.txt; library R classes get only their own R.txt entries (like AGP)
def finalIds = [:]
new File(symDir, 'R.txt').eachLine { l ->
  def p = l.split(' ', 4)
  if (p.length == 4) finalIds["${p[1]} ${p[2]}".toString()] = [p[0], p[3]]
}
def byPackage = [:].withDefault { [:].withDefault { new TreeMap() } }
def missing = []
libs.each { lib ->
  def rtxt = new File(lib.dir, 'R.txt')
  if (lib.pkg == appPackage || !rtxt.isFile()) return
  rtxt.eachLine { l ->
    def p = l.split(' ', 4)
    if (p.length != 4) return
    def fin = finalIds["${p[1]} ${p[2]}".toString()]
    if (fin == null) missing << "${lib.pkg} ${p[1]} ${p[2]}".toString()
    byPackage[lib.pkg][p[1]][p[2]] = fin ?: [p[0], p[3]]
  }
}
byPackage.each { pkg, types ->
  def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
  f.parentFile.mkdirs()
  f.withWriter('UTF-8') { w ->
    w << "package $pkg;\n\npublic final class R {\n"
    types.each { type, entries ->
      w << "  public static final class $type {\n"
      entries.each { name, tv -> w << "    public static ${tv[0]} $name = ${tv[1]};\n" }
      w << "  }\n"
    }
    w << "}\n"
  }
}
new File(symDir, 'missing.txt').text = missing.join('\n')
project.addCompileSourceRoot(genDir.path)

// ---- 4. Robolectric build-system API
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifestFile.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPackage
cfg.withWriter { p.store(it, 'generated by tools/android-deps.groovy') }

log.info("android-deps: ${aarCount} AARs (${aarWithClasses} with classes) + ${jarCount} jars (${mainSet.size()} main, ${testSet.size()} test-only), " +
    "R for ${byPackage.size()} library packages (${missing.size()} ids not in final table, see target/aapt-symbols/missing.txt), ${System.currentTimeMillis() - t0} ms")
new File(target, 'android-deps.txt').text = (added.collect { "${it.scope} ${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''}" } +
    pinned.values().collect { "maven ${it.scope} ${it.groupId}:${it.artifactId}:${it.version}:${it.type}" }).join('\n') + '\n'
