/*
 * Maps each app variant constant to the names of two JSON asset files, a static home response and
 * static card requirements, through per-constant overrides of two abstract getters. GOJEK's names
 * have no suffix, while OBRIVIA's and GET's differ only by their language suffix.
 */
package com.obvaria.food.common.services;

public enum GfAppAssets {
    GOJEK {
        private final String staticHomeResponse = "static_home_response.json";
        private final String staticCardRequirements = "static_card_requirements.json";

        @Override
        public final String getStaticHomeResponse() {
            return staticHomeResponse;
        }

        @Override
        public final String getStaticCardRequirements() {
            return staticCardRequirements;
        }
    },
    OBRIVIA {
        // The _vi suffix picks this constant's files; the getters return fixed names, and nothing
        // here checks that the assets exist.
        private final String staticHomeResponse = "static_home_response_vi.json";
        private final String staticCardRequirements = "static_card_requirements_vi.json";

        @Override
        public final String getStaticHomeResponse() {
            return staticHomeResponse;
        }

        @Override
        public final String getStaticCardRequirements() {
            return staticCardRequirements;
        }
    },
    GET {
        // The _th suffix is what separates these from the GOJEK and OBRIVIA files.
        private final String staticHomeResponse = "static_home_response_th.json";
        private final String staticCardRequirements = "static_card_requirements_th.json";

        @Override
        public final String getStaticHomeResponse() {
            return staticHomeResponse;
        }

        @Override
        public final String getStaticCardRequirements() {
            return staticCardRequirements;
        }
    };

    /**
     * Both getters are abstract, so any new constant must override each of them or the enum will
     * not compile.
     */
    public abstract String getStaticCardRequirements();

    public abstract String getStaticHomeResponse();
}
