// Stand-in for the Qiyu customer-service SDK (not served): power-saving options (defaults only).
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
