package unnamed

/**
     * The implementation of [Clock] using [System.nanoTime] function.
     */
    public object NanoClock : Clock() {
        /**
         * Only differences between readings are meaningful, because the origin is arbitrary.
         */
        override fun nanoTime() = System.nanoTime()
    }
