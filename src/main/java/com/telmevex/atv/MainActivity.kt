/*
 * Starts the player: raiz is the content view, capa the layer inside it, and the intent's data URL
 * plays with the extras "vivo" and "desde". Every event is logged with tag TELMEVEX.
 */
package com.telmevex.atv

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout

class MainActivity : Activity() {

    lateinit var reproductor: Reproductor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val raiz = FrameLayout(this)
        val capa = FrameLayout(this)
        raiz.addView(capa)
        setContentView(raiz)
        reproductor = Reproductor(this, raiz, capa) { Log.i("TELMEVEX", it.toString()) }
        reproductor.reproducir(1, intent.dataString ?: "", intent.getBooleanExtra("vivo", false), intent.getLongExtra("desde", 0))
    }

    override fun onDestroy() {
        reproductor.liberar()
        super.onDestroy()
    }
}
