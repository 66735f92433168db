/*
 * Robolectric tests for Desfase, which wraps extractor outputs so that, while active, track types
 * 1 and 2 are lined up when their samples lie more than a minute apart, by moving the later-seen
 * track by the gap. Salida records each sample time per track type, and muestra writes one sample
 * through an output. campo reaches the wrapped outputs inside extractors built by Reproductor and
 * by Desfase's factories.
 */
package com.telmevex.atv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import W0.E_2;
import Z.D_2;
import d0.l_2;
import q0.B_2;
import q0.G_2;
import q0.H_2;
import q0.n;
import q0.p_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesfaseTest {

    /** An extractor output that records the sample times of each track type. */
    static final class Salida implements p_2 {
        final Map<Integer, List<Long>> tiempos = new HashMap<>();
        final Map<Integer, H_2> pistas = new HashMap<>();

        @Override
        public H_2 track(int id, int type) {
            // One output per track type whatever the id, so assertSame can compare outputs by
            // type.
            return pistas.computeIfAbsent(type, t -> new H_2() {
                @Override
                public void format(S.n format) {
                }

                @Override
                public int sampleData(S.h_2 input, int length, boolean allowEndOfInput, int sampleDataPart) {
                    // Claims the whole length as read.
                    return length;
                }

                @Override
                public void sampleData(V.u_2 data, int length, int sampleDataPart) {
                }

                @Override
                public void sampleMetadata(long timeUs, int flags, int size, int offset, G_2 cryptoData) {
                    tiempos.computeIfAbsent(type, k -> new ArrayList<>()).add(timeUs);
                }
            });
        }

        @Override
        public void endTracks() {
        }

        @Override
        public void seekMap(B_2 seekMap) {
        }
    }

    /**
     * Writes only a sample time, in microseconds, using the type as the id too.
     */
    private static void muestra(p_2 salida, int tipo, long us) {
        salida.track(tipo, tipo).sampleMetadata(us, 1, 0, 0, null);
    }

    /**
     * For a live .ts URL, the source's first extractor wraps an E_2 rather than being one. After
     * init, that E_2's output a shifts samples, so type 2 at 10 s, 90 s behind type 1, comes out
     * at 100 s and keeps its 40 ms step.
     */
    @Test
    public void j12CorrigeLaPistaCorridaDeUnTsEnVivo() throws Exception {
        Activity act = Robolectric.setupActivity(Activity.class);
        FrameLayout raiz = new FrameLayout(act);
        FrameLayout capa = new FrameLayout(act);
        raiz.addView(capa);
        Reproductor rep = new Reproductor(act, raiz, capa, e -> Unit.INSTANCE);
        rep.reproducir(1, "http://h/live/u/p/1.ts", true, 0);
        j0.G_2 fuente = (j0.G_2) ((D_2) campo(rep, "exo")).k.get(0);
        n envuelto = fuente.b.createExtractors()[0];
        assertFalse(envuelto instanceof E_2);
        Salida salida = new Salida();
        envuelto.init(salida);
        p_2 ts = ((E_2) campo(envuelto, "val$extractor")).a;
        muestra(ts, 1, 100_000_000L);
        muestra(ts, 2, 10_000_000L);
        muestra(ts, 2, 10_040_000L);
        assertEquals(List.of(100_000_000L), salida.tiempos.get(1));
        assertEquals(List.of(100_000_000L, 100_040_000L), salida.tiempos.get(2));
    }

    /**
     * 100 s minus 40 s is exactly 60 s, so nothing moves. 200 s minus 139.999999 s is just over 60
     * s, so that sample moves to 200 s. Type 3 gets the underlying track itself, and so does type
     * 1 once inactive.
     */
    @Test
    public void soloDesplazaAudioYVideoActivosAMasDeUnMinuto() {
        Desfase desfase = new Desfase();
        desfase.setActivo(true);
        Salida salida = new Salida();
        p_2 s = desfase.salida(salida, "a");
        muestra(s, 2, 100_000_000L);
        muestra(s, 1, 40_000_000L);
        muestra(s, 1, 50_000_000L);
        assertEquals(List.of(40_000_000L, 50_000_000L), salida.tiempos.get(1));
        assertSame(salida.track(3, 3), s.track(3, 3));

        Salida otra = new Salida();
        p_2 b = desfase.salida(otra, "b");
        muestra(b, 1, 200_000_000L);
        muestra(b, 2, 139_999_999L);
        assertEquals(List.of(200_000_000L), otra.tiempos.get(2));

        desfase.setActivo(false);
        assertSame(salida.track(1, 1), desfase.salida(salida, "a").track(1, 1));
    }

    @Test
    public void envuelveSoloTsUnaVez() {
        Desfase desfase = new Desfase();
        n ts = desfase.progresivo(new q0.l_2()).createExtractors(android.net.Uri.EMPTY, Map.of())[0];
        assertFalse(ts instanceof E_2);
        assertSame(ts, desfase.envolverTs(ts));
        n otro = new n() {
            @Override
            public boolean sniff(q0.o_2 input) {
                return false;
            }

            @Override
            public int read(q0.o_2 input, q0.z_2 seekPosition) {
                return -1;
            }

            @Override
            public void init(p_2 output) {
            }

            @Override
            public void seek(long position, long timeUs) {
            }

            @Override
            public void release() {
            }
        };
        assertSame(otro, desfase.envolverTs(otro));
    }

    /**
     * Extractors sharing a timestamp adjuster share the shift, recreate included. Type 1 at 100 s
     * through the first moves type 2 at 10 s through the second to 100 s, while the third, with
     * its own adjuster, keeps 10 s.
     */
    @Test
    public void hlsCompartePorAjustadorAunRecreado() throws Exception {
        Desfase desfase = new Desfase();
        desfase.setActivo(true);
        d0.j_2 hls = desfase.hls(new d0.c_2(1));
        V.A_2 ajustador = new V.A_2();
        Salida[] salidas = {new Salida(), new Salida(), new Salida()};
        l_2 primero = hls.createExtractor(android.net.Uri.EMPTY, new S.n(), List.of(), ajustador, Map.of(),
                new q0.o_2(), new a0.m_2());
        l_2[] extractores = {primero, primero.recreate(),
                hls.createExtractor(android.net.Uri.EMPTY, new S.n(), List.of(), new V.A_2(), Map.of(),
                        new q0.o_2(), new a0.m_2())};
        p_2[] ts = new p_2[3];
        for (int i = 0; i < 3; i++) {
            extractores[i].init(salidas[i]);
            // The HLS extractor holds a chunk extractor, which holds the E_2 whose output a
            // applies the shift.
            Object chunk = campo(extractores[i], "val$extractor");
            ts[i] = ((E_2) campo(chunk, "val$ts")).a;
        }
        muestra(ts[0], 1, 100_000_000L);
        muestra(ts[1], 2, 10_000_000L);
        muestra(ts[2], 2, 10_000_000L);
        assertEquals(List.of(100_000_000L), salidas[1].tiempos.get(2));
        assertEquals(List.of(10_000_000L), salidas[2].tiempos.get(2));
    }

    /**
     * Reads a field by name through reflection, whether private or captured.
     */
    private static Object campo(Object o, String nombre) throws Exception {
        Field f = o.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return f.get(o);
    }
}
