/*
 * Plays a stream on a SurfaceView that it adds to the capa layer inside raiz, and reports every
 * event through enviar. reproducir records the session and URL, then abrir reuses or builds a
 * player (crear), resets the track state, picks an HLS or progressive source from the URL and
 * starts a 500 ms tick that refreshes position and duration. Listener overrides publish tracks,
 * state changes, cues and errors. When no video track is usable or a decoder error arrives, the
 * URL key is stored in preferences and the stream reopens with software-first decoder ordering.
 * detener hides the layer and schedules liberar after 30 seconds, which the next reproducir
 * cancels.
 */
package com.telmevex.atv

import S.G_2
import S.K_2
import S.Q_2
import S.U_2
import S.Y_2
import S.Z_2
import S.c0_2
import S.n
import S.t_2
import S.u_2
import S.v_2
import S.x_2

import V.o_2

import Z.D_2
import Z.r_2

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import androidx.media3.exoplayer.hls.HlsMediaSource.Factory

import d0.c_2

import e0.p_2

import g0.s_2
import g0.z_2

import j0.F_2

import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.roundToInt

import m0.i_2
import m0.j_2

import org.json.JSONArray
import org.json.JSONObject

import x1.S_2

/**
 * Every event map carries the sesion value set by the latest reproducir, so the receiver can match
 * events to the call that caused them.
 */
class Reproductor(private val act: Context, private val raiz: FrameLayout, private val capa: FrameLayout, private val enviar: (Map<String, Any?>) -> Unit) : K_2 {

    /**
     * The tick, the delayed release and the layout retries all run on the main looper through this
     * handler.
     */
    private val main = Handler(Looper.getMainLooper())
    private val superficie = SurfaceView(act)
    /**
     * This is null before the first abrir and after liberar, and software records which decoder
     * mode built it.
     */
    private var exo: r_2? = null
    private var software = false
    private var sesion = 0
    private var url = ""
    private var vivo = false
    /**
     * The width is stored already multiplied by the size event's c value, so the ratio used in
     * colocar is anchoVideo / altoVideo.
     */
    private var anchoVideo = 0f
    private var altoVideo = 0f
    private var aspecto = 0
    /**
     * These are fractions of raiz in the order x, y, width, height, and the default covers the
     * whole area.
     */
    private var rect = floatArrayOf(0f, 0f, 1f, 1f)
    @Volatile private var posicion = 0L
    @Volatile private var duracion = 0L
    @Volatile private var pausado = false
    /**
     * Both hold JSON array text and fall back to "[]" when there are no tracks; the getters read
     * them.
     */
    @Volatile private var pistasAudio = "[]"
    @Volatile private var pistasTexto = "[]"
    private var velocidad = 1f
    /**
     * At one tick every 500 ms, tics % 20 == 0 writes a log line every 10 seconds.
     */
    private var tics = 0
    /**
     * The position in these lists is the "index" field sent with "pistas", and elegirAudio /
     * elegirTexto look groups up by it.
     */
    private var gruposAudio: List<Y_2> = emptyList()
    private var gruposTexto: List<Y_2> = emptyList()
    private val prefs = act.getSharedPreferences("reproductor", Context.MODE_PRIVATE)
    private var hls: Factory? = null
    private var progresivo: F_2? = null
    private val desfase = Desfase()

    init {
        // The surface fills capa, and capa stays GONE until abrir shows it.
        capa.addView(superficie, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
        capa.visibility = View.GONE
        // Only a change in width or height relaids the video; a move with the same size does not.
        raiz.addOnLayoutChangeListener { _, l, t, r, b, ol, ot, orr, ob ->
            if ((r - l) != (orr - ol) || (b - t) != (ob - ot)) colocar()
        }
    }

    private val tic = object : Runnable {
        override fun run() {
            // When exo is null the tick returns without reposting, so the loop ends by itself
            // after liberar.
            val r = exo ?: return
            refrescar(r)
            val d = r as D_2
            // listo, con reproducir activo y sin supresión: se está reproduciendo
            d.N()
            if (d.Z_3.e == 3 && d.s()) {
                d.N()
                // Position and duration are in milliseconds, taken from the refrescar call above.
                if (d.Z_3.n == 0) avisar("time", posicion, duracion)
            }
            tics++
            if (tics % 20 == 0) {
                d.N()
                val h = d.R
                d.N()
                val v = d.J
                d.N()
                val a = d.K_3
                Log.i("TELMEVEX", "video ${v?.u}x${v?.v} ${v?.n} dibujados=${h?.e} perdidos=${h?.g} pos=$posicion audio=${a?.n} software=$software")
            }
            // Reposting keeps the loop alive; abrir, detener and liberar remove it first, so only
            // one loop runs at a time.
            main.postDelayed(this, 500)
        }
    }

    private val soltarSiQuieto = Runnable { liberar() }

    companion object {
        /**
         * crear assigns this value to the HTTP source's n field, and the same source serves both
         * HLS and progressive streams.
         */
        const val UA = "VLC/3.0.20 LibVLC/3.0.20"

        private val ES = Locale("es")
        private const val TEXTO_4K = "Este video es 4K y el chip de video de este equipo no lo puede reproducir"

        // Códigos de error que indican que el equipo no pudo decodificar el video
        private val ERRORES_DECODER = setOf(4001, 4002, 4003, 4004, 4005)

        // Ordena los decodificadores poniendo primero los que son solo por software
        private val PREFERIR_SOFTWARE = s_2 { mime, seguro, tunel ->
            val infos = z_2.e(mime, seguro, tunel)
            // Each of the two groups keeps the order returned by z_2.e; only the split changes.
            infos.filter { it.h } + infos.filterNot { it.h }
        }

        fun esHls(url: String) = Pattern.compile("\\.m3u8?(\\?|$)", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(url).find()

        /**
         * "/live/a/b/123.ts?x" gives "live/123.ts", whatever the two middle segments are. A URL
         * without that shape gives everything before the first "?".
         */
        fun clave(url: String): String {
            val partes = Pattern.compile("/(live|movie|series)/[^/]+/[^/]+/([^/?#]+)").matcher(url)
            return if (partes.find()) "${partes.group(1)}/${partes.group(2)}" else url.substringBefore('?')
        }
    }

    fun reproducir(sesion: Int, direccion: String, vivo: Boolean, desde: Long) {
        // This cancels a pending release from detener, so the player that abrir reuses is not
        // freed under it.
        main.removeCallbacks(soltarSiQuieto)
        this.sesion = sesion
        this.vivo = vivo
        url = direccion
        velocidad = 1f
        // The stream starts in software mode when its key was stored earlier by pasarASoftware.
        abrir(desde, recordados().contains(clave(direccion)))
    }

    private fun abrir(desde: Long, soft: Boolean) {
        // A player built for the other decoder mode is discarded, so crear can build one with the
        // wanted decoder ordering.
        if (exo != null && software != soft) { (exo as D_2).A(this); (exo as D_2).z(); exo = null }
        val r = (exo ?: crear(soft).also { exo = it }) as D_2
        r.I(); r.a()
        desfase.setActivo(vivo)
        // The previous stream's values are cleared before the new source loads, so the tick and
        // the getters never report them.
        anchoVideo = 0f; altoVideo = 0f; posicion = 0L; duracion = 0L; pausado = false
        pistasAudio = "[]"; pistasTexto = "[]"; gruposAudio = emptyList(); gruposTexto = emptyList()
        avisar("cues", "", null)
        // se restablece la selección de pistas de audio (1) y de texto (3)
        r.N()
        // The selection starts from the player's current parameters and changes only track types 1
        // and 3.
        val seleccion = i_2(r.h.c())
        seleccion.a(1)
        seleccion.a(3)
        seleccion.d(false)
        r.G(j_2(seleccion))
        r.i(velocidad)
        // elemento con la dirección del canal
        val local = u_2(Uri.parse(url), S_2.n)
        val item = x_2("", S.r_2(K.a_2(7)), local, t_2(S.s_2()), S.A_2.z, v_2.a)
        val fuente: j0.a_2 = if (esHls(url)) {
            // fuente HLS
            val hls = this.hls!!
            if (hls.b == null) hls.b = c_2(0)
            hls.b.experimentalParseSubtitlesDuringExtraction(hls.c)
            val subtitulos = local.c
            // When the item carries subtitle entries, the playlist parser in hls.d is wrapped with
            // them.
            val listas: p_2 = if (subtitulos.isNotEmpty()) B0.b_2(hls.d, subtitulos) else hls.d
            hls.g.a(item)
            val h = hls.h
            d0.n(item, hls.a, hls.b, hls.f, c0.h_2.a, h, e0.c_2(hls.a, h, listas), hls.k, hls.i, hls.j)
        } else {
            // fuente progresiva
            val progresivo = this.progresivo!!
            progresivo.c.a(item)
            j0.G_2(item, progresivo.a, progresivo.b, c0.h_2.a, progresivo.d, progresivo.e)
        }
        // VOD with a positive desde starts at that millisecond offset in item 0. Live streams, and
        // desde <= 0, use the sentinel position with the last flag true.
        if (!vivo && desde > 0L) {
            r.N()
            r.E(listOf(fuente), 0, desde, false)
        } else {
            r.N()
            r.E(listOf(fuente), -1, -9223372036854775807L, true)
        }
        r.F(true)
        r.y()
        // The layer is shown and laid out, and the tick restarts, only after the source is set and
        // playback is requested.
        capa.visibility = View.VISIBLE
        colocar()
        raiz.keepScreenOn = true
        main.removeCallbacks(tic)
        main.postDelayed(tic, 500)
    }

    /**
     * The factories stored in hls and progresivo are dereferenced with !! in abrir. This is safe
     * because abrir calls crear whenever exo is null, before it builds any source.
     */
    private fun crear(software: Boolean): r_2 {
        // fuente de datos HTTP con el agente de VLC y tiempos de espera
        val http = L0.e_2(1)
        http.n = UA
        http.l = true
        // The values 15000 and 20000 are timeouts in milliseconds for the HTTP source.
        http.j = 15000
        http.k = 20000
        val datos = B0.b_2()
        datos.j = act.applicationContext
        datos.k_3 = http
        val extractores = q0.l_2()
        synchronized(extractores) { extractores.k = 1 }
        synchronized(extractores) { extractores.j = true }
        val factory = Factory(datos)
        factory.b = desfase.hls(c_2(1))
        factory.i = true
        hls = factory
        progresivo = F_2(datos, desfase.progresivo(extractores))
        val opciones = Z.n(act, 0)
        opciones.c = true
        opciones.b = 1
        // Only software mode installs PREFERIR_SOFTWARE. The flag stored here is compared by abrir
        // and checked by pasarASoftware.
        if (software) opciones.e = PREFERIR_SOFTWARE
        this.software = software
        val builder = Z.p_2(act, opciones)
        o_2.g(!builder.q)
        builder.q = true
        val d = D_2(builder)
        d.l.a(this)
        // se conecta el reproductor a la superficie de video
        d.N()
        val holder: SurfaceHolder? = superficie.holder
        d.N()
        // There are three outcomes. With no holder, the output is null and the size is 0x0. With a
        // valid surface, that surface is attached with the holder's frame size. With an invalid
        // surface, the output is null and the size is 0x0, but the holder callback stays
        // registered.
        if (holder == null) {
            d.N()
            d.C()
            d.H(null)
            d.x(0, 0)
            return d
        }
        d.C()
        d.O = true
        d.N = holder
        // A SurfaceHolder callback receives later surface creation, change and destruction.
        holder.addCallback(d.u)
        val surface: Surface? = holder.surface
        if (surface != null && surface.isValid) {
            d.H(surface)
            val marco: Rect = holder.surfaceFrame
            d.x(marco.width(), marco.height())
            return d
        }
        d.H(null)
        d.x(0, 0)
        return d
    }

    /**
     * The player object is kept so a reproducir within 30 seconds can reuse it. Otherwise
     * soltarSiQuieto calls liberar.
     */
    fun detener() {
        main.removeCallbacks(tic)
        val r = exo as D_2?
        r?.I(); r?.a()
        capa.visibility = View.GONE
        raiz.keepScreenOn = false
        posicion = 0; duracion = 0; pausado = false
        // se libera el reproductor si sigue detenido 30 segundos
        main.removeCallbacks(soltarSiQuieto)
        main.postDelayed(soltarSiQuieto, 30_000)
    }

    /**
     * Every step tolerates a null exo, so calling this twice, or after the delayed release, has no
     * further effect.
     */
    fun liberar() {
        main.removeCallbacks(tic)
        main.removeCallbacks(soltarSiQuieto)
        val r = exo as D_2?
        r?.A(this); r?.z(); exo = null
        capa.visibility = View.GONE
        raiz.keepScreenOn = false
    }

    fun pausar() { (exo as D_2?)?.F(false); pausado = true }

    /**
     * For live, this seeks with the same sentinel call that onPlayerError uses for code 1002
     * before resuming.
     */
    fun seguir() { val r = exo as D_2? ?: return; if (vivo) r.h(-9223372036854775807L, r.n()); r.F(true); pausado = false }

    /**
     * This does nothing on live streams, and a negative position is clamped to 0. For example,
     * irA(-500) seeks to 0.
     */
    fun irA(pos: Long) { val r = exo as D_2? ?: return; if (!vivo) r.h(if (pos < 0) 0L else pos, r.n()) }

    fun ubicar(x: Float, y: Float, ancho: Float, alto: Float) { rect = floatArrayOf(x, y, ancho, alto); colocar() }

    /**
     * A value out of range is clamped; for example 5 becomes 2 and -1 becomes 0.
     */
    fun cambiarAspecto(modo: Int) { aspecto = modo.coerceIn(0, 2); colocar() }

    /**
     * The value is kept when there is no player. abrir applies it again, so a software retry keeps
     * the speed, while reproducir resets it to 1.
     */
    fun cambiarVelocidad(v: Float) { velocidad = v.coerceIn(0.25f, 4f); (exo as S.e_2?)?.i(velocidad) }

    // el índice que llega es el de una línea real de la lista de audios, no de los grupos internos
    fun elegirAudio(indice: Int) {
        val r = exo as D_2? ?: return
        // An index with no matching group is ignored and the current audio stays selected.
        val g = gruposAudio.getOrNull(indice) ?: return
        r.N()
        val seleccion = i_2(r.h.c())
        seleccion.c(U_2(g.b))
        r.G(j_2(seleccion))
    }

    fun elegirTexto(indice: Int) {
        val r = exo as D_2? ?: return
        // An index with no group, such as -1, disables type 3 and clears the shown cues. A valid
        // index enables type 3 and overrides it with that group.
        val g = gruposTexto.getOrNull(indice)
        r.N()
        val seleccion = i_2(r.h.c())
        seleccion.a(3)
        if (g == null) {
            seleccion.d(true)
        } else {
            seleccion.d(false)
            seleccion.c(U_2(g.b))
        }
        r.G(j_2(seleccion))
        if (g == null) avisar("cues", "", null)
    }

    // Publica las pistas de audio y texto; si ninguna pista de video tiene decodificador,
    // se reintenta por software o se avisa el error
    override fun onTracksChanged(tracks: Z_2) {
        var a = JSONArray()
        var n = 0
        // Indexes are assigned in order from 0 within each list, so they match the positions in
        // gruposAudio and gruposTexto.
        gruposAudio = tracks.a.filter { it.b.c == 1 }
        for (g in gruposAudio) {
            a.put(JSONObject().put("index", n).put("label", nombreAudio(g.b.d[0], n)).put("on", g.a()))
            n++
        }
        pistasAudio = a.toString()

        a = JSONArray(); n = 0
        // A text group is listed only when at least one of its tracks has a d entry equal to 4.
        // The video check below uses the same test.
        gruposTexto = tracks.a.filter { g -> g.b.c == 3 && (0 until g.d.size).any { g.d[it] == 4 } }
        for (g in gruposTexto) {
            val f = g.b.d[0]
            a.put(JSONObject().put("index", n).put("label", f.b ?: idioma(f.d) ?: "Subtítulos ${n + 1}").put("on", g.a()))
            n++
        }
        pistasTexto = a.toString()
        avisar("pistas", pistasAudio, pistasTexto)

        // Nothing happens when there are no type-2 groups or when any of them has a track equal to
        // 4. Otherwise the first format decides the outcome: the 4K message, a software retry, or
        // a codec error once already in software mode.
        val videos = tracks.a.filter { it.b.c == 2 }
        if (videos.isEmpty()) return
        if (videos.any { g -> (0 until g.d.size).any { g.d[it] == 4 } }) return
        val f = videos[0].b.d[0]
        if (es4k(f)) { rendirse(TEXTO_4K); return }
        if (!pasarASoftware("${f.n} ${f.u}x${f.v} sin decodificador")) rendirse("Este equipo no puede decodificar el video (${codec(f.n)})")
    }

    /**
     * For example, 3840x2160 is true, while 2560x1440 and 1920x1080 are false.
     */
    private fun es4k(f: n) = f.u >= 3000 || f.v >= 2000

    private fun recordados(): Set<String> = prefs.getStringSet("software", emptySet()) ?: emptySet()

    /**
     * This returns false when the player is already in software mode, so the caller reports the
     * error instead of looping. At 400 stored keys the whole set is cleared before the new one is
     * added.
     */
    private fun pasarASoftware(motivo: String?): Boolean {
        if (software) return false
        Log.i("TELMEVEX", "se reintenta con decodificador por software ($motivo): ${clave(url)}")
        val guardados = recordados().toMutableSet()
        if (guardados.size >= 400) guardados.clear()
        guardados.add(clave(url))
        prefs.edit().putStringSet("software", guardados).apply()
        // A VOD stream resumes at the current non-negative position, and a live stream starts from
        // 0.
        val desde = if (vivo) 0L else (exo as D_2?)?.o()?.coerceAtLeast(0L) ?: 0L
        abrir(desde, true)
        return true
    }

    private fun rendirse(texto: String) {
        (exo as D_2?)?.I()
        avisar("error", texto, null)
    }

    /**
     * Checks run in order: the live 1002 recovery, then decoder codes (the 4K message, then a
     * software retry), then the generic message from texto.
     */
    override fun onPlayerError(e: G_2) {
        val codigo = e.j
        val r = exo as D_2? ?: return
        // Si va en vivo y quedó atrás de la ventana en vivo, se vuelve al borde vivo en vez de rendirse
        if (vivo && codigo == 1002) {
            r.h(-9223372036854775807L, r.n()); r.y()
            return
        }
        if (codigo in ERRORES_DECODER) {
            r.N()
            val v = r.J
            if (v != null && es4k(v)) { avisar("error", TEXTO_4K, null); return }
            if (pasarASoftware(e.a())) return
        }
        avisar("error", texto(e), null)
    }

    override fun onPlaybackStateChanged(state: Int) {
        val r = exo as D_2? ?: return
        when (state) {
            2 -> avisar("buffering", null, null)
            // State 3 is reported as playing only when r.s() is true; the tick uses the same
            // check.
            3 -> if (r.s()) avisar("playing", null, null)
            4 -> avisar("ended", null, null)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) avisar("playing", null, null) }

    override fun onVideoSizeChanged(v: c0_2) {
        // Size events with a zero dimension are ignored, so the last valid ratio stays in use.
        if (v.a > 0 && v.b > 0) { anchoVideo = v.a * v.c; altoVideo = v.b.toFloat(); colocar() }
    }

    override fun onRenderedFirstFrame() {}

    override fun onCues(cues: U.c_2) {
        // Each cue's text is trimmed, blank cues are dropped, and the rest are joined by line
        // breaks. No cues send "", the same value used to clear.
        val s = cues.a.mapNotNull { it.a?.toString()?.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
        avisar("cues", s, null)
    }

    private fun refrescar(r: r_2) {
        val d = r as D_2
        val pos = d.o()
        // A negative position is reported as 0.
        posicion = if (pos < 0) 0L else pos
        val p = d.n; d.N()
        // duración en milisegundos; en vivo se informa 0
        val dur = if (d.u()) {
            val info = d.Z_3
            val b = info.b
            info.a.g(b.a, p)
            V.D_2.P(p.a(b.b, b.c))
        } else {
            val s = d.q()
            if (s.p()) -9223372036854775807L else V.D_2.P(s.m(d.n(), d.a as Q_2, 0L).m)
        }
        // The sentinel duration and any live stream both give 0.
        duracion = if (dur == -9223372036854775807L) 0L else if (vivo) 0L else dur
        pausado = !d.s()
    }

    /**
     * Example: raiz is 1920x1080, rect is full and the video is 1440x1080, so rv is 1.333 and rc
     * is 1.778. Mode 0 gives achicar false, so w = 1080 * 1.333 = 1440 and the video sits with
     * side bars. Mode 1 gives h = 1920 / 1.333 = 1440, so the overflow falls outside capa. Mode 2
     * fills capa.
     */
    private fun colocar() {
        val ancho = raiz.width; val alto = raiz.height
        // Before raiz is measured, one retry is posted, and it runs only once raiz has a width.
        if (ancho == 0 || alto == 0) { raiz.post { if (raiz.width > 0) colocar() }; return }
        var x = (rect[0] * ancho).roundToInt(); var y = (rect[1] * alto).roundToInt()
        var w = (rect[2] * ancho).roundToInt().coerceAtLeast(1); var h = (rect[3] * alto).roundToInt().coerceAtLeast(1)
        capa.layoutParams = FrameLayout.LayoutParams(w, h).also { it.leftMargin = x; it.topMargin = y }
        // fuera de pantalla completa se usa siempre el modo 0
        val modo = if (rect[2] >= 0.99f && rect[3] >= 0.99f) aspecto else 0
        if (anchoVideo > 0 && altoVideo > 0 && modo != 2) {
            val rv = anchoVideo / altoVideo; val rc = w.toFloat() / h
            // con el modo 1 la imagen se expande y los bordes sobrantes quedan fuera de la ventana
            val achicar = rc > rv == (modo == 1)
            if (achicar) h = (w / rv).roundToInt() else w = (h * rv).roundToInt()
        }
        superficie.layoutParams = FrameLayout.LayoutParams(w, h, Gravity.CENTER)
    }

    /**
     * The map always has the keys s, e, a and b, and a or b may be null.
     */
    private fun avisar(e: String, a: Any?, b: Any?) = enviar(mapOf("s" to sesion, "e" to e, "a" to a, "b" to b))

    /**
     * An HTTP status found anywhere in the cause chain takes priority over the error code.
     */
    private fun texto(e: G_2): String {
        var c: Throwable? = e.cause
        while (c != null) { if (c is X.u_2) return "El servidor respondió HTTP ${c.m}"; c = c.cause }
        return when (e.j) {
            2001 -> "Sin conexión con el canal"
            2002 -> "El canal tardó demasiado en responder"
            2004 -> "El servidor rechazó el pedido"
            2005 -> "No existe en el servidor"
            3001, 3002, 3003, 3004 -> "Formato no válido o no soportado"
            in ERRORES_DECODER -> "Este equipo no puede decodificar el video"
            else -> "No se pudo reproducir (${e.a()})"
        }
    }

    /**
     * Example: f.b null, f.d "en", f.n "audio/ac3" and f.C 6 give "Inglés · AC3 5.1". Channel
     * values -1 and 0 add no detail.
     */
    private fun nombreAudio(f: n, indice: Int): String {
        val nombre = f.b ?: idioma(f.d) ?: "Audio ${indice + 1}"
        val det = listOfNotNull(codec(f.n), when (f.C) { -1, 0 -> ""; 1 -> "mono"; 2 -> "estéreo"; 6 -> "5.1"; 8 -> "7.1"; else -> "${f.C} canales" }).filter { it.isNotEmpty() }.joinToString(" ")
        return listOfNotNull(nombre, det.takeIf { it.isNotEmpty() }).joinToString(" · ")
    }

    /**
     * Unlisted types use the uppercased subtype, so "audio/flac" gives "FLAC", and null gives "".
     */
    private fun codec(mime: String?): String = when (mime) {
        "video/avc" -> "H.264"
        "video/hevc" -> "HEVC"
        "video/av01" -> "AV1"
        "video/x-vnd.on2.vp9" -> "VP9"
        "audio/mp4a-latm" -> "AAC"
        "audio/ac3" -> "AC3"
        "audio/eac3" -> "E-AC3"
        "audio/eac3-joc" -> "E-AC3"
        "audio/vnd.dts", "audio/vnd.dts.hd" -> "DTS"
        "audio/mpeg" -> "MP3"
        "audio/opus" -> "Opus"
        else -> mime?.substringAfter('/')?.uppercase() ?: ""
    }

    /**
     * Null, blank and "und" give null, so the callers fall back to numbered labels. A code that
     * Locale cannot name is returned unchanged.
     */
    private fun idioma(codigo: String?): String? {
        if (codigo == null || codigo.isBlank() || codigo == "und") return null
        val n = Locale(codigo).getDisplayLanguage(ES)
        return if (n.isBlank() || n.equals(codigo, true)) codigo else n.replaceFirstChar { it.titlecase(ES) }
    }

    fun onVolumeChanged(vol: Float) {}

    fun getPosicion() = posicion
    fun getDuracion() = duracion
    fun getPausado() = pausado
    fun getPistasAudio() = pistasAudio
    fun getPistasTexto() = pistasTexto

    /**
     * The next refrescar tick overwrites this value from the player's state.
     */
    fun setPausado(p: Boolean) { pausado = p }
}
