/*
 * Makes Glide fetch GlideUrl images through an OkHttp client whose read, write and connect
 * timeouts all come from Constant.GLIDE_TIMEOUT, counted in seconds. Glide calls applyOptions and
 * then registerComponents during setup. applyOptions leaves every option to the parent module, and
 * registerComponents installs the configured client.
 */
package cn.velvivik.velvivik.util

import android.content.Context
import cn.velvivik.velvivik.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

class CustomGlideModule : OkHttpGlideModule() {
    override fun applyOptions(context: Context?, builder: GlideBuilder?) {
        super.applyOptions(context, builder)
    }

    override fun registerComponents(context: Context?, glide: Glide?) {
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.readTimeout(Constant.GLIDE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(Constant.GLIDE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(Constant.GLIDE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        // If glide is null, no loader is registered and the timeouts built above are discarded.
        glide?.register(GlideUrl::class.java, InputStream::class.java,
        OkHttpUrlLoader.Factory(okHttpClientBuilder.build()));
    }
}
