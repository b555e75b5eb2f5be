package sdk.nav.internal.engine.guidance.impl;

import navisdk.internal.core.engine.guidance.adapter.GuidanceEngineAdapter;

/*
 * Stand-in for the walk SDK's guidance engine (closed code): the navigation SDK's adapter
 * (GuidanceEngineAdapter), its engine reached as getGuidance().
 */
public class GuidanceEngine extends GuidanceEngineAdapter {

    public GuidanceEngine(int routeType) {
        super(routeType);
    }

    public Engine getGuidance() {
        return getEngine();
    }
}
