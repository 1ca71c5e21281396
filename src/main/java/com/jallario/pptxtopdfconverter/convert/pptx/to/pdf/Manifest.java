package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

/**
 * This class stores the meta-data from the AndroidManifest.xml file.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Fully qualified permission name, kept as a constant for lookup by code.
         */
        public static final String C2D_MESSAGE = "com.sampledev.pptxtopdfconverter.convert.pptx.to.pdf.permission.C2D_MESSAGE";
    }
}
