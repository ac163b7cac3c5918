/*
 * Data holders for an init response: a top-level code, status and url, plus a DataBean that nests
 * zip-package, native and config-URL settings. Most fields are public and also have getters and
 * setters, so either route reads the same value. Some accessor names differ from their fields:
 * getParams and setParams use param, and getZipConfigBean and setZipConfigBean use zipConfig.
 * ZipConfigBean keeps its fields private, so it can only be reached through its accessors.
 */
package com.lorriria.driverlibrary.bean;

import java.util.List;

public class InitBean {

    /**
     * Left null unless it is set; nothing here supplies a default DataBean.
     */
    public DataBean data;
    /**
     * Primitive, so it is 0 when unset, which cannot be told apart from an explicit 0.
     */
    public int code;
    public String url;
    public String status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an InitBean instance.
     */
    public static class DataBean {

        public ZipConfigBean zipConfig;
        public String loadMode;
        public String check;
        public NativeConfigBean nativeConfig;
        /**
         * Primitive int, so it is 0 when unset.
         */
        public int gameId;
        public String param;
        public ConfigUrlBean configUrl;
        /**
         * Primitive boolean, so it is false when unset.
         */
        public boolean androidBtnBack;

        /**
         * Named getParams, but it reads the field param; both names refer to the same value.
         */
        public String getParams() {
            return param;
        }

        public void setParams(String params) {
            this.param = params;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public NativeConfigBean getNativeConfig() {
            return nativeConfig;
        }

        public void setNativeConfig(NativeConfigBean nativeConfig) {
            this.nativeConfig = nativeConfig;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public ConfigUrlBean getConfigUrl() {
            return configUrl;
        }

        public void setConfigUrl(ConfigUrlBean configUrl) {
            this.configUrl = configUrl;
        }

        public boolean isAndroidBtnBack() {
            return androidBtnBack;
        }

        public void setAndroidBtnBack(boolean androidBtnBack) {
            this.androidBtnBack = androidBtnBack;
        }

        /**
         * The accessors are named after ZipConfigBean, while the field they use is zipConfig.
         */
        public ZipConfigBean getZipConfigBean() {
            return zipConfig;
        }

        public void setZipConfigBean(ZipConfigBean zipConfig) {
            this.zipConfig = zipConfig;
        }

        public String getLoadMode() {
            return loadMode;
        }

        public void setLoadMode(String loadMode) {
            this.loadMode = loadMode;
        }

        /**
         * Its two fields are private, unlike the rest of this file, so they are read and written
         * only through the accessors below.
         */
        public static class ZipConfigBean {

            private String packZipUrl;
            private List<String> cdnList;

            public String getPackZipUrl() {
                return packZipUrl;
            }

            public void setPackZipUrl(String packZipUrl) {
                this.packZipUrl = packZipUrl;
            }

            /**
             * Returns the stored list itself, not a copy, so a caller's changes show up in this
             * bean.
             */
            public List<String> getCdnList() {
                return cdnList;
            }

            public void setCdnList(List<String> cdnList) {
                this.cdnList = cdnList;
            }
        }

        /**
         * Has the same two fields as ConfigUrl, nested here inside the init data.
         */
        public static class ConfigUrlBean {

            public String mode;
            public String jsonUrl;

            public String getJsonUrl() {
                return jsonUrl;
            }

            public void setJsonUrl(String jsonUrl) {
                this.jsonUrl = jsonUrl;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }
        }
    }
}
