package com.app.utiles.other;

public interface HttpConstants {
	String acceptCharsetHeader = "Accept-Charset"; //$NON-NLS-1$
	String userAgentHeader = "User-Agent"; //$NON-NLS-1$
	String acceptEncodingHeader = "Accept-Encoding"; //$NON-NLS-1$
	String cacheControlHeader = "Cache-Control"; //$NON-NLS-1$
	
	String noCacheValue = "no-cache"; //$NON-NLS-1$
	/**
	 * only-if-cached forbids network use, and max-stale of Integer.MAX_VALUE seconds accepts a
	 * cached response of any age.
	 */
	String onlyIfCachedValue = "only-if-cached, max-stale=2147483647"; //$NON-NLS-1$
}
