/*
 * Robolectric tests for Reproductor running against its real player, which exo reads by reflection
 * from the private field exo. Each test builds a fresh player over a layer inside a root view. It
 * collects every reported event as a map whose key e names the event and whose keys a and b carry
 * its data. Time moves only when correr idles the main looper, which runs delayed work such as the
 * half-second time reports and the 30-second release.
 */
package com.telmevex.atv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import S.G_2;
import S.W_2;
import S.Y_2;
import S.Z_2;
import S.c0_2;
import Z.D_2;
import g0.o_2;
import g0.s_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class ReproductorTest {
    /**
     * clave turns this into movie/5.mp4 (see j11), dropping the two middle segments and the query.
     */
    private static final String VOD = "http://h/movie/u/p/5.mp4?t=1";
    private static final String VIVO = "http://h/live/u/p/7.m3u8";

    /**
     * Every event in arrival order; some tests clear it so they check only what follows a step.
     */
    private final List<Map<String, ?>> eventos = new ArrayList<>();
    private Activity act;
    private FrameLayout raiz;
    private FrameLayout capa;
    private Reproductor rep;

    @Before
    public void crear() {
        act = Robolectric.setupActivity(Activity.class);
        raiz = new FrameLayout(act);
        capa = new FrameLayout(act);
        raiz.addView(capa);
        act.setContentView(raiz);
        rep = nuevo();
    }

    private Reproductor nuevo() {
        return new Reproductor(act, raiz, capa, e -> {
            eventos.add(e);
            return Unit.INSTANCE;
        });
    }

    private static Object campo(Object o, String nombre) throws Exception {
        Field f = o.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return f.get(o);
    }

    private D_2 exo() throws Exception {
        return (D_2) campo(rep, "exo");
    }

    /** The player's position; a frame that the view tree asks for may move the clock on by up to 16 ms. */
    private void posicion(long ms) throws Exception {
        assertEquals(ms, exo().o(), 16);
    }

    /**
     * Data a of every event named e, in order.
     */
    private List<Object> de(String e) {
        return eventos.stream().filter(m -> e.equals(m.get("e"))).map(m -> m.get("a")).collect(Collectors.toList());
    }

    private static void correr(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Sets the label, language, mime type and channel count that j6 turns into track names.
     */
    private static S.n formato(String etiqueta, String idioma, String mime, int canales) {
        S.n f = new S.n();
        f.b = etiqueta;
        f.d = idioma;
        f.n = mime;
        f.C = canales;
        return f;
    }

    /**
     * One track with the given support level and selected flag; the tests use 4 for usable tracks
     * and 3 for tracks left out or undecodable.
     */
    private static Y_2 grupo(W_2 g, int soporte, boolean elegido) {
        return new Y_2(g, new int[] {soporte}, new boolean[] {elegido});
    }

    private static void tamano(int ancho, int alto, View v) {
        assertEquals(ancho, v.getLayoutParams().width);
        assertEquals(alto, v.getLayoutParams().height);
    }

    /**
     * Through MainActivity, desde 5000 starts playback at 5000 ms, the layer shows and its parent
     * keeps the screen on. The TELMEVEX log holds an empty cues event followed by playing. The HLS
     * factory's HTTP source carries a fixed user agent and the values 15000 and 20000.
     */
    @Test
    public void j1ReproduceLoQueMainActivityRecibe() throws Exception {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(VOD)).putExtra("desde", 5000L);
        MainActivity app = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        rep = app.getReproductor();
        assertTrue(exo().k.get(0) instanceof j0.G_2);
        posicion(5000);
        View capaApp = ((ViewGroup) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, capaApp.getVisibility());
        assertTrue(((View) capaApp.getParent()).getKeepScreenOn());
        String log = ShadowLog.getLogsForTag("TELMEVEX").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("e=cues, a=, b=null}\n{s=1, e=playing"));
        L0.e_2 http = ((androidx.media3.exoplayer.hls.HlsMediaSource.Factory) campo(rep, "hls")).a.k_3;
        assertEquals("VLC/3.0.20 LibVLC/3.0.20 15000 20000", http.n + " " + http.j + " " + http.k);

        // live HLS starts at the default position whatever desde says
        rep.reproducir(2, VIVO, true, 9000);
        assertTrue(exo().k.get(0) instanceof d0.n);
        posicion(0);
    }

    /**
     * A time event comes every 500 ms of play, so 1000 ms gives 500 and 1000. Duration stays 0
     * here, and after pausar no further time events come.
     */
    @Test
    public void j2AvisaElTiempoCadaMedioSegundoMientrasReproduce() {
        rep.reproducir(1, VOD, false, 0);
        correr(1000);
        assertEquals(List.of(500L, 1000L), de("time"));
        assertEquals(1000, rep.getPosicion());
        assertEquals(0, rep.getDuracion());
        assertFalse(rep.getPausado());
        rep.pausar();
        correr(1000);
        assertEquals(2, de("time").size());
        assertTrue(rep.getPausado());
    }

    /**
     * irA clamps -500 to 0. The expected positions fit a speed held between 0.25 and 4: 7000 +
     * 1000 × 4 = 11000, then 11000 + 1000 × 0.25 = 11250. On live, irA(5000) leaves playback at
     * 1000, and resuming after a pause goes back to position 0 with exo().s() true.
     */
    @Test
    public void j3PausaSigueBuscaYCambiaLaVelocidad() throws Exception {
        rep.reproducir(1, VOD, false, 0);
        rep.irA(-500);
        posicion(0);
        rep.irA(7000);
        rep.cambiarVelocidad(10f);
        correr(1000);
        posicion(11000);
        rep.cambiarVelocidad(0.1f);
        correr(1000);
        posicion(11250);

        rep.reproducir(2, VIVO, true, 0);
        correr(1000);
        rep.irA(5000);
        posicion(1000);
        rep.pausar();
        rep.seguir();
        posicion(0);
        assertTrue(exo().s());
    }

    /**
     * detener hides the layer and drops keep-screen-on but keeps the player, so a new reproducir
     * 29 s later reuses it and shows the layer. After 30 s stopped, the player is released.
     * liberar releases at once, and no event follows within the next second.
     */
    @Test
    public void j4DetenerOcultaYLiberaALosTreintaSegundos() throws Exception {
        rep.reproducir(1, VOD, false, 0);
        D_2 d = exo();
        rep.detener();
        assertEquals(View.GONE, capa.getVisibility());
        assertFalse(raiz.getKeepScreenOn());
        correr(29_000);
        rep.reproducir(2, VOD, false, 0);
        assertSame(d, exo());
        assertEquals(View.VISIBLE, capa.getVisibility());
        rep.detener();
        correr(30_000);
        assertNull(exo());

        rep.reproducir(3, VOD, false, 0);
        rep.liberar();
        assertNull(exo());
        eventos.clear();
        correr(1000);
        assertTrue(eventos.isEmpty());
    }

    /**
     * In a 1920 × 1080 root, a 1440 × 1080 video fits as is in mode 0. Mode 1 fills the width,
     * giving a height of 1080 × 1920 / 1440 = 1440. Mode 5 and a zero-width video both fill the
     * root.
     */
    @Test
    public void j5ColocaElVideoSegunElModo() {
        raiz.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, 1920, 1080);
        rep.reproducir(1, VOD, false, 0);
        View sup = capa.getChildAt(0);
        rep.onVideoSizeChanged(new c0_2(1440, 1080, 1f));
        tamano(1440, 1080, sup);
        rep.cambiarAspecto(1);
        tamano(1920, 1440, sup);
        rep.cambiarAspecto(5);
        tamano(1920, 1080, sup);
        rep.onVideoSizeChanged(new c0_2(0, 1080, 1f));
        tamano(1920, 1080, sup);

        // outside full screen mode 0 applies
        rep.ubicar(0.5f, 0.5f, 0.5f, 0.5f);
        // The layer takes half the root, 960 × 540, offset by 0.5 × 1920, and the 4:3 video fits
        // inside it at 720 × 540. Resizing the root to 1000 × 1000 gives a 500 × 500 layer and a
        // 500 × 375 video.
        tamano(960, 540, capa);
        assertEquals(960, ((FrameLayout.LayoutParams) capa.getLayoutParams()).leftMargin);
        tamano(720, 540, sup);
        raiz.layout(0, 0, 1000, 1000);
        tamano(500, 500, capa);
        tamano(500, 375, sup);
    }

    /**
     * Each label joins a language display name, the track's own label, or Audio n (list position +
     * 1) for und with the codec and channels. Six channels give 5.1, 2 give estéreo, 0 give
     * nothing and 3 give "3 canales"; an unknown code such as xx stays raw. The French group, at
     * support 3, is left out, so indexes count listed tracks only and the untitled one becomes
     * Subtítulos 2. The single pistas event carries the audio JSON as a, and the last event
     * carries the text JSON as b.
     */
    @Test
    public void j6PublicaLasPistasDeAudioYTexto() {
        rep.reproducir(1, VOD, false, 0);
        rep.onTracksChanged(new Z_2(List.of(
                grupo(new W_2(1, formato(null, "en", "audio/ac3", 6)), 4, true),
                grupo(new W_2(1, formato("Director", null, "audio/mp4a-latm", 2)), 4, false),
                grupo(new W_2(1, formato(null, "und", "audio/flac", 0)), 4, false),
                grupo(new W_2(1, formato(null, "xx", null, 3)), 4, false),
                grupo(new W_2(3, formato(null, "es", "text/vtt", -1)), 4, true),
                grupo(new W_2(3, formato(null, "fr", "text/vtt", -1)), 3, false),
                grupo(new W_2(3, formato(null, null, "text/vtt", -1)), 4, false))));
        String audio = "[{\"index\":0,\"label\":\"Inglés · AC3 5.1\",\"on\":true},"
                + "{\"index\":1,\"label\":\"Director · AAC estéreo\",\"on\":false},"
                + "{\"index\":2,\"label\":\"Audio 3 · FLAC\",\"on\":false},"
                + "{\"index\":3,\"label\":\"xx · 3 canales\",\"on\":false}]";
        String texto = "[{\"index\":0,\"label\":\"Español\",\"on\":true},{\"index\":1,\"label\":\"Subtítulos 2\",\"on\":false}]";
        assertEquals(audio, rep.getPistasAudio());
        assertEquals(texto, rep.getPistasTexto());
        assertEquals(List.of(audio), de("pistas"));
        assertEquals(texto, eventos.get(eventos.size() - 1).get("b"));
    }

    /**
     * elegirAudio(1) overrides type 1 with a1, and an out-of-range 7 changes nothing.
     * elegirTexto(0) overrides type 3 and leaves b false; -1 drops that override, sets b and sends
     * empty cues. A new reproducir starts with no overrides and b false.
     */
    @Test
    public void j7EligeAudioYTexto() throws Exception {
        rep.reproducir(1, VOD, false, 0);
        W_2 a0 = new W_2(1, formato(null, "en", "audio/ac3", 2));
        W_2 a1 = new W_2(1, formato(null, "es", "audio/ac3", 2));
        W_2 t0 = new W_2(3, formato(null, "es", "text/vtt", -1));
        rep.onTracksChanged(new Z_2(List.of(grupo(a0, 4, true), grupo(a1, 4, false), grupo(t0, 4, false))));
        rep.elegirAudio(1);
        rep.elegirAudio(7);
        assertSame(a1, exo().h.c().a.get(1).a);
        rep.elegirTexto(0);
        assertSame(t0, exo().h.c().a.get(3).a);
        assertFalse(exo().h.c().b);
        eventos.clear();
        rep.elegirTexto(-1);
        assertNull(exo().h.c().a.get(3));
        assertTrue(exo().h.c().b);
        assertEquals(List.of(""), de("cues"));

        rep.reproducir(2, VOD, false, 0);
        assertTrue(exo().h.c().a.isEmpty());
        assertFalse(exo().h.c().b);
    }

    /**
     * Each cue text is trimmed, blank and null ones are dropped, and the rest are joined by
     * newlines; an empty list sends an empty string.
     */
    @Test
    public void j8EnviaLosSubtitulos() {
        rep.onCues(new U.c_2(List.of(new U.b_2(" hola "), new U.b_2("  "), new U.b_2(null), new U.b_2("mundo"))));
        rep.onCues(new U.c_2(List.of()));
        assertEquals(List.of("hola\nmundo", ""), de("cues"));
    }

    /**
     * State 2 reports buffering, 3 reports playing unless paused, 4 reports ended, and isPlaying
     * true reports playing.
     */
    @Test
    public void j9AvisaLosEstados() {
        rep.reproducir(1, VOD, false, 0);
        eventos.clear();
        rep.onPlaybackStateChanged(2);
        rep.onPlaybackStateChanged(3);
        rep.pausar();
        rep.onPlaybackStateChanged(3);
        rep.onPlaybackStateChanged(4);
        rep.onIsPlayingChanged(true);
        assertEquals(List.of("buffering", "playing", "ended", "playing"),
                eventos.stream().map(m -> m.get("e")).collect(Collectors.toList()));
    }

    /**
     * A 404 found in the cause wins over code 2004. Known codes map to fixed messages, and other
     * codes fall back to the code's name in brackets.
     */
    @Test
    public void j10TraduceLosErrores() throws Exception {
        rep.reproducir(1, VOD, false, 0);
        rep.onPlayerError(new G_2("x", new IOException(new X.u_2(404)), 2004));
        for (int codigo : new int[] {2001, 2002, 2004, 2005, 3003, 1003, 1002}) {
            rep.onPlayerError(new G_2("x", null, codigo));
        }
        assertEquals(List.of("El servidor respondió HTTP 404", "Sin conexión con el canal",
                "El canal tardó demasiado en responder", "El servidor rechazó el pedido", "No existe en el servidor",
                "Formato no válido o no soportado", "No se pudo reproducir (ERROR_CODE_TIMEOUT)",
                "No se pudo reproducir (ERROR_CODE_BEHIND_LIVE_WINDOW)"), de("error"));

        // live: behind the live window goes back to the live edge
        rep.reproducir(2, VIVO, true, 0);
        correr(1000);
        eventos.clear();
        // On live this code seeks back to position 0 instead of reporting an error.
        rep.onPlayerError(new G_2("x", null, 1002));
        assertTrue(de("error").isEmpty());
        posicion(0);
        assertEquals(3, exo().Z_3.e);
    }

    /**
     * A 4003 while the video format is 3840 wide reports the 4K message and keeps the player. 4001
     * rebuilds the player in software mode at the same 2000 ms and stores movie/5.mp4 in the
     * software set of the reproductor preferences. A later decode error reports that the device
     * cannot decode, and a new Reproductor for the same URL starts in software.
     */
    @Test
    public void j11PasaASoftwareYLoRecuerda() throws Exception {
        rep.reproducir(1, VOD, false, 0);
        correr(2000);
        D_2 hardware = exo();
        hardware.J = new S.n();
        hardware.J.u = 3840;
        rep.onPlayerError(new G_2("x", null, 4003));
        assertSame(hardware, exo());
        hardware.J = null;
        rep.onPlayerError(new G_2("x", null, 4001));
        assertNotSame(hardware, exo());
        assertTrue((Boolean) campo(rep, "software"));
        posicion(2000);
        Set<String> claves = act.getSharedPreferences("reproductor", Context.MODE_PRIVATE).getStringSet("software", null);
        assertEquals(Set.of("movie/5.mp4"), claves);
        rep.onPlayerError(new G_2("x", null, 4003));
        assertEquals(List.of("Este video es 4K y el chip de video de este equipo no lo puede reproducir",
                "Este equipo no puede decodificar el video"), de("error"));

        rep = nuevo();
        rep.reproducir(2, VOD, false, 0);
        assertTrue((Boolean) campo(rep, "software"));
    }

    /**
     * A stored key set that has reached 400 is cleared, leaving only the new key live/7.m3u8.
     * PREFERIR_SOFTWARE lists software-only decoders first and keeps the registration order within
     * each kind.
     */
    @Test
    public void softwareVaciaLasClavesAlLlegarACuatrocientasYOrdenaLosDecodificadores() throws Exception {
        Set<String> muchas = new HashSet<>();
        for (int i = 0; i < 400; i++) muchas.add("movie/" + i);
        act.getSharedPreferences("reproductor", Context.MODE_PRIVATE).edit().putStringSet("software", muchas).commit();
        rep.reproducir(1, VIVO, true, 0);
        rep.onPlayerError(new G_2("x", null, 4002));
        assertEquals(Set.of("live/7.m3u8"),
                act.getSharedPreferences("reproductor", Context.MODE_PRIVATE).getStringSet("software", null));

        for (String[] c : new String[][] {{"hw.a", "false"}, {"sw.a", "true"}, {"hw.b", "false"}, {"sw.b", "true"}}) {
            MediaCodecInfo.CodecCapabilities caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                    .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build();
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(c[0])
                    .setIsSoftwareOnly(Boolean.parseBoolean(c[1])).setCapabilities(caps).build());
        }
        Field f = Reproductor.class.getDeclaredField("PREFERIR_SOFTWARE");
        f.setAccessible(true);
        List<o_2> orden = ((s_2) f.get(null)).a("video/avc", false, false);
        assertEquals(List.of("sw.a", "sw.b", "hw.a", "hw.b"), orden.stream().map(o -> o.a).collect(Collectors.toList()));
    }

    /**
     * A selected decodable video track, or an audio-only group, leaves the player alone. The first
     * video group with no decodable track rebuilds the player; after that, an undecodable H.264 or
     * 4K track reports its own message.
     */
    @Test
    public void sinVideoDecodificableReintentaOAvisa() throws Exception {
        rep.reproducir(1, VOD, false, 0);
        S.n hd = formato(null, null, "video/avc", -1);
        hd.u = 1920;
        hd.v = 1080;
        S.n uhd = formato(null, null, "video/hevc", -1);
        uhd.u = 3840;
        uhd.v = 2160;
        D_2 primero = exo();
        rep.onTracksChanged(new Z_2(List.of(grupo(new W_2(2, hd), 3, false), grupo(new W_2(2, uhd), 4, true))));
        rep.onTracksChanged(new Z_2(List.of(grupo(new W_2(1, hd), 3, false))));
        assertSame(primero, exo());
        rep.onTracksChanged(new Z_2(List.of(grupo(new W_2(2, hd), 3, false))));
        assertNotSame(primero, exo());
        rep.onTracksChanged(new Z_2(List.of(grupo(new W_2(2, hd), 3, false))));
        rep.onTracksChanged(new Z_2(List.of(grupo(new W_2(2, uhd), 3, false))));
        assertEquals(List.of("Este equipo no puede decodificar el video (H.264)",
                "Este video es 4K y el chip de video de este equipo no lo puede reproducir"), de("error"));
        assertEquals(1, exo().Z_3.e);
    }

    /**
     * esHls accepts .m3u8 or .m3u in any case before a query, but not .m3u8x or .ts. clave turns
     * /live/a/b/123.ts into live/123.ts, and other URLs keep everything before the query and
     * fragment.
     */
    @Test
    public void reconoceHlsYSacaLaClave() {
        assertTrue(Reproductor.Companion.esHls("http://h/a.m3u8"));
        assertTrue(Reproductor.Companion.esHls("http://h/a.M3U?x=1"));
        assertFalse(Reproductor.Companion.esHls("http://h/a.m3u8x"));
        assertFalse(Reproductor.Companion.esHls("http://h/a.ts"));
        assertEquals("live/123.ts", Reproductor.Companion.clave("http://h/live/a/b/123.ts?x"));
        assertEquals("http://h/otro/1.ts", Reproductor.Companion.clave("http://h/otro/1.ts?x#y"));
    }
}
