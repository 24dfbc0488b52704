/*
 * Keys live as in-memory SecretKeySpecs whose getEncoded gives the key bytes, unlike the device
 * AndroidKeyStore, whose secret keys give null.
 */
package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device Android's "AndroidKeyStore" JCA provider (Robolectric has none):
 * an in-memory KeyStore of AES keys plus an AES KeyGenerator that accepts
 * KeyGenParameterSpec. Keys are plain SecretKeySpecs, so the JVM's own AES/GCM does the crypto.
 */
object FakeAndroidKeyStore {
    const val NAME = "AndroidKeyStore"
    val keys = ConcurrentHashMap<String, SecretKey>()

    /** Call before each test: replaces a provider left by another Robolectric sandbox. */
    fun install() {
        keys.clear()
        Security.removeProvider(NAME)
        Security.addProvider(TheProvider())
    }

    class TheProvider : Provider(NAME, "1.0", "in-memory AndroidKeyStore stand-in") {
        init {
            put("KeyStore.$NAME", Spi::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the time of the call, not when the key was stored, as the device keystore does.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineGenerateKey(): SecretKey {
            val s = spec ?: error("not initialised")
            // Defaults to 256 bits, not the device's 128, and ignores purposes, block modes and
            // paddings, which the device keystore enforces.
            val bits = if (s.keySize > 0) s.keySize else 256
            val key = SecretKeySpec(ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }, "AES")
            keys[s.keystoreAlias] = key
            return key
        }
    }
}
