package com.garrolin.modo.gm.toutiao;

/**
 * Hook for the Toutiao attribution channel; MainActivity only constructs it (nothing calls initToutiao()).
 */
public class ToutiaoUtil {
}
