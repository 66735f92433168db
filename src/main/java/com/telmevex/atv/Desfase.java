/*
 * Shifts sample timestamps of audio and video tracks so that a track whose clock starts far from
 * the others lines up with them. progresivo and hls wrap extractor factories; their extractors are
 * wrapped by envolverTs or envolver, which hand each one a salida output whose track method, while
 * activo is set, wraps type 1 and 2 tracks. The first sample of each wrapped track asks correccion
 * for an offset, cached per key in a shared Reloj: the key is the timestamp adjuster for hls
 * extractors and the wrapper itself for envolverTs extractors. Later samples add the cached
 * offset.
 */
package com.telmevex.atv;

import V.A_2;
import V.u_2;

import V1.h_2;

import W0.E_2;

import android.util.Log;

import d0.j_2;
import d0.l_2;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ArrayList;
import java.util.WeakHashMap;

import N0.i_2;

import a0.m_2;

import android.net.Uri;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import lombok.Getter;
import lombok.Setter;

import org.checkerframework.dataflow.qual.SideEffectFree;

import q0.G_2;
import q0.H_2;
import q0.B_2;
import q0.n;
import q0.o_2;
import q0.p_2;
import q0.q_2;
import q0.z_2;

import x1.S_2;

/** Corrige el desfase entre pistas de un mismo medio. */
public final class Desfase {

    /**
     * Threshold in microseconds (60 s): first-sample gaps up to this size count as normal and get
     * a zero offset.
     */
    public static final long UMBRAL_US = 60_000_000L;

    /**
     * Volatile so a change from another thread is seen; it is read only when track creates a
     * track, so toggling affects tracks created afterwards, not ones already wrapped.
     */
    private volatile boolean activo;
    /**
     * Weak keys let an entry go once its key is no longer referenced elsewhere; code here locks
     * the map so lookup and insert happen as one step.
     */
    private final Map<Object, Reloj> relojes =
            Collections.synchronizedMap(new WeakHashMap<>());

    public final void setActivo(final boolean activo) {
        this.activo = activo;
    }

    public final boolean getActivo() {
        return activo;
    }

    /**
     * Returns the offset for this key and track type, computing it from us on the first call and
     * returning the cached value on every later call, whatever us is then.
     */
    final long correccion(Object clave, final int tipo, final long us) {
        // Un Reloj por clave (ajustador de tiempos o extractor)
        final Reloj reloj;
        // The check and insert run under the map lock so two threads asking for a new key share
        // one Reloj.
        synchronized (relojes) {
            Reloj valor = relojes.get(clave);
            if (valor == null) {
                valor = new Reloj();
                relojes.put(clave, valor);
            }
            reloj = valor;
        }
        // Locking the Reloj guards its plain HashMap and the anchor, which tracks of the same key
        // read and write from separate calls.
        synchronized (reloj) {
            final Long obj = reloj.getSuma().get(tipo);
            if (obj == null) {
                // La primera pista que llega fija el ancla común
                if (reloj.getAncla() == -9223372036854775807L) reloj.setAncla(us);
                // The sentinel marks an unset anchor, so the first type seen gets offset 0.
                // Example: anchor 10,000,000 and a video track first at 100,000,000 give
                // -90,000,000; that exceeds UMBRAL_US, so every video sample moves back 90 s and
                // the log reports 90000 ms.
                long offset = reloj.getAncla() - us;
                // Gaps within the threshold are zeroed and cached too, so that type is never
                // corrected later.
                if (Math.abs(offset) <= UMBRAL_US) offset = 0;
                reloj.getSuma().put(tipo, offset);
                if (offset != 0) Log.i("REPRODUCTOR",
                        "la pista de " + (tipo == 1 ? "audio" : "video")
                                + " trae el reloj corrido " + (-offset / 1_000) + " ms del resto: se corrige");
                return offset;
            } else {
                return obj;
            }
        }
    }

    /** Ancla de tiempo común y corrección ya calculada por tipo de pista. */
    public static final class Reloj {

        /**
         * Starts at the unset sentinel; the first correccion call for its key replaces it.
         */
        @Getter
        @Setter
        private long ancla = -9223372036854775807L;

        /**
         * Offset per track type, filled once per type by correccion.
         */
        @Getter
        private final HashMap<Integer, Long> suma = new HashMap<>();
    }

    /**
     * Both createExtractors overloads delegate to base and pass each result through envolverTs,
     * keeping order and count.
     */
    public final q_2 progresivo(final q_2 base) {
        h_2.e("base", base);
        return new q_2() {
            @Override
            public n[] createExtractors() {
                final n[] original = base.createExtractors();
                h_2.d("createExtractors(...)", original);
                List<n> destination = new ArrayList<>(original.length);
                for (n inner : original) {
                    destination.add(envolverTs(inner));
                }
                return destination.toArray(new n[0]);
            }

            @Override
            public n[] createExtractors(Uri uri, Map<String, ? extends List<String>> responseHeaders) {
                h_2.e("uri", uri);
                h_2.e("responseHeaders", responseHeaders);
                final n[] original = base.createExtractors(uri, responseHeaders);
                h_2.d("createExtractors(...)", original);
                List<n> destination = new ArrayList<>(original.length);
                for (n inner : original) {
                    destination.add(envolverTs(inner));
                }
                return destination.toArray(new n[0]);
            }

            // This setter and the next ignore their argument and return this; nothing is forwarded
            // to base.
            public q_2 setSubtitleParserFactory(i_2 subtitleParserFactory) {
                return this;
            }

            @CanIgnoreReturnValue
            @Deprecated
            public q_2 experimentalSetTextTrackTranscodingEnabled(
                    boolean experimentalSetTextTrackTranscodingEnabled) {
                return this;
            }
        };
    }

    /**
     * Each extractor from base is wrapped by envolver with its own timestampAdjuster as key, so
     * extractors sharing one adjuster share one Reloj and its offsets.
     */
    public final j_2 hls(final j_2 base) {
        h_2.e("base", base);
        return new j_2() {
            @Override
            public l_2 createExtractor(
                    Uri uri,
                    S.n inputFormat,
                    List<S.n> muxedCaptionFormats,
                    A_2 timestampAdjuster,
                    Map<String, ? extends List<String>> responseHeaders,
                    o_2 sniffingExtractorInput,
                    m_2 playerId
            ) {
                h_2.e("uri", uri);
                h_2.e("format", inputFormat);
                h_2.e("timestampAdjuster", timestampAdjuster);
                h_2.e("responseHeaders", responseHeaders);
                h_2.e("sniffingExtractorInput", sniffingExtractorInput);
                h_2.e("playerId", playerId);
                final l_2 result = base.createExtractor(
                        uri,
                        inputFormat,
                        muxedCaptionFormats,
                        timestampAdjuster,
                        responseHeaders,
                        sniffingExtractorInput,
                        playerId
                );
                h_2.d("createExtractor(...)", result);
                return envolver(result, timestampAdjuster);
            }

            // Ignores the argument and returns this, as does the next method; nothing reaches
            // base.
            @CanIgnoreReturnValue
            public j_2 setSubtitleParserFactory(i_2 subtitleParserFactory) {
                return this;
            }

            @Override
            @CanIgnoreReturnValue
            public j_2 experimentalParseSubtitlesDuringExtraction(
                    boolean parseSubtitlesDuringExtraction) {
                return this;
            }

            @Override
            public S.n getOutputTextFormat(S.n sourceFormat) {
                return sourceFormat;
            }
        };
    }

    /** Envuelve un extractor TS para corregir el desfase de sus pistas. */
    final n envolverTs(final n extractor) {
        // Only extractors whose underlying implementation is an E_2 are wrapped; since the wrapper
        // reports itself as its underlying implementation, passing a wrapper back in returns it
        // unchanged.
        if (!(extractor.getUnderlyingImplementation() instanceof E_2)) return extractor;
        return new n() {
            @Override
            public boolean sniff(o_2 input) {
                h_2.e("p0", input);
                return extractor.sniff(input);
            }

            @Override
            public int read(o_2 input, z_2 seekPosition) throws IOException {
                h_2.e("p0", input);
                h_2.e("p1", seekPosition);
                return extractor.read(input, seekPosition);
            }

            @Override
            public void init(p_2 output) {
                h_2.e("output", output);
                // The wrapper itself is the key, so each wrapped extractor gets its own Reloj.
                extractor.init(salida(output, this));
            }

            @Override
            public void seek(long position, long timeUs) {
                extractor.seek(position, timeUs);
            }

            @Override
            public void release() {
                extractor.release();
            }

            @Override
            public List<n> getSniffFailureDetails() {
                // Returns S_2.n instead of asking the wrapped extractor.
                return S_2.n;
            }

            @Override
            @SideEffectFree
            public n getUnderlyingImplementation() {
                return this;
            }
        };
    }

    /**
     * Envuelve las pistas para aplicar la corrección de desfase.
     */
    final l_2 envolver(final l_2 extractor, final A_2 timestampAdjuster) {
        return new l_2() {
            @Override
            public boolean isPackedAudioExtractor() {
                return extractor.isPackedAudioExtractor();
            }

            @Override
            public void init(p_2 output) {
                h_2.e("output", output);
                // The adjuster is the key, tying these tracks to every other extractor built with
                // it.
                extractor.init(salida(output, timestampAdjuster));
            }

            @Override
            public boolean read(o_2 input) throws IOException {
                h_2.e("p0", input);
                return extractor.read(input);
            }

            @Override
            public l_2 recreate() {
                // A recreated extractor is wrapped again with the same adjuster, so it keeps the
                // offsets already computed.
                final l_2 created = extractor.recreate();
                h_2.d("recreate(...)", created);
                return envolver(created, timestampAdjuster);
            }

            @Override
            public boolean isReusable() {
                return extractor.isReusable();
            }

            @Override
            public void onTruncatedSegmentParsed() {
                extractor.onTruncatedSegmentParsed();
            }
        };
    }

    /** Envuelve la {@code salida} del extractor original. */
    final p_2 salida(final p_2 output, final Object clave) {
        // Only track differs from output; endTracks and seekMap pass straight through.
        return new p_2() {
            @Override
            public H_2 track(final int id, final int type) {
                final H_2 pista = output.track(id, type);
                h_2.d("track(...)", pista);
                // 1 = audio, 2 = video
                final boolean esMedia = type == 1 || type == 2;
                // Other track types, or any track while activo is off, get the original track
                // output.
                if (activo && esMedia) {
                    return new H_2() {
                        // Offset for this track, null until its first sample; cached so later
                        // samples skip correccion and its locks.
                        private Long suma;

                        @Override
                        public void sampleMetadata(final long us, final int flags, final int size, final int offset, G_2 cryptoData) {
                            final long s = suma != null
                                    ? suma
                                    : Desfase.this.correccion(clave, type, us);
                            this.suma = s;
                            // Only the timestamp is shifted; flags, size, offset and crypto data
                            // pass through.
                            pista.sampleMetadata(us + s, flags, size, offset, cryptoData);
                        }

                        @Override
                        public int sampleData(S.h_2 input, int length, boolean allowEndOfInput, int sampleDataPart) {
                            h_2.e("p0", input);
                            return pista.sampleData(input, length, allowEndOfInput, sampleDataPart);
                        }

                        @Override
                        public int sampleData(S.h_2 input, int length, boolean allowEndOfInput) throws IOException {
                            // Overloads without a part number forward to the matching method with
                            // part 0.
                            return sampleData(input, length, allowEndOfInput, 0);
                        }

                        @Override
                        public void sampleData(u_2 data, int length, int sampleDataPart) {
                            h_2.e("p0", data);
                            pista.sampleData(data, length, sampleDataPart);
                        }

                        @Override
                        public void sampleData(u_2 data, int length) {
                            sampleData(data, length, 0);
                        }

                        @Override
                        public void format(S.n format) {
                            h_2.e("p0", format);
                            pista.format(format);
                        }
                    };
                } else {
                    return pista;
                }
            }

            @Override
            public void endTracks() {
                output.endTracks();
            }

            @Override
            public void seekMap(B_2 seekMap) {
                h_2.e("p0", seekMap);
                output.seekMap(seekMap);
            }
        };
    }
}
