/*
 * Turns a Firebase Trace into a TraceProto through builder calls: values read from the trace, one
 * call for each metric entry, one recursively built TraceProto for each child trace, the trace's
 * attributes, and the sessions from SessionMapper.b.
 */
package unnamed;

import com.google.firebase.perf.metrics.Trace;

import java.util.Arrays;
import java.util.List;

public class TracePerformanceMapper {

    private final Trace trace;

    public TracePerformanceMapper(final Trace trace) {
        this.trace = trace;
    }

    public TraceProto toProto() {
        final TraceProto.Builder builder = TraceProto.w0()
                .U(trace.f())
                .R(trace.i().e())
                .S(trace.i().c(trace.e()));

        for (final MetricEntry metricEntry : trace.c().values()) {
            builder.Q(metricEntry.b(), metricEntry.a());
        }

        final List<Trace> childTraces = trace.j();

        if (!childTraces.isEmpty()){
            // Each child gets its own mapper, so the recursion is as deep as the child traces are
            // nested.
            for (final Trace childTrace : childTraces){
                final TraceProto childTraceProto = new TracePerformanceMapper(childTrace).toProto();
                builder.M(childTraceProto);
            }
        }

        builder.O(trace.getAttributes());
        final SessionProto[] sessions = SessionMapper.b(trace.h());
        // A null result skips this call, and then no sessions are added.
        if (sessions != null) {
            builder.I(Arrays.asList(sessions));
        }

        return builder.build();
    }
}
