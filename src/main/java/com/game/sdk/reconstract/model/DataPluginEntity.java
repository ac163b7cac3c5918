/*
 * Collects the data plugin settings: a comma-joined list of open data SDKs and one key holder per
 * SDK. Every holder is created up front, so callers fill keys through getData().getJrtt() and its
 * siblings without null checks. toString turns the whole object into JSON with Gson, which writes
 * the private fields under their own names.
 */
package com.game.sdk.reconstract.model;

import com.google.gson.Gson;

/**
 * The data plugin's settings: which third-party data SDKs are open and their keys. toString() gives the JSON that
 * BaseDataKeyInfo reads ({"open_datasdk":"jrtt,uc","data":{"jrtt":{"jrttAppId":..},..}}).
 */
public class DataPluginEntity {
    /**
     * Gson writes a StringBuilder as a plain JSON string, so appending "jrtt" and then ",uc" is
     * sent as "jrtt,uc".
     */
    private StringBuilder open_datasdk = new StringBuilder();
    private Data data = new Data();

    public StringBuilder getOpen_datasdk() {
        return open_datasdk;
    }

    /**
     * Setting it to null drops open_datasdk from the JSON, because Gson leaves out null fields by
     * default.
     */
    public void setOpen_datasdk(StringBuilder open_datasdk) {
        this.open_datasdk = open_datasdk;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Keys left unset are null and omitted, so an untouched holder shows up as {}.
        return new Gson().toJson(this);
    }

    public static class Data {
        /**
         * All five holders exist from the start, so every SDK appears in the JSON even when it is
         * not open.
         */
        private Jrtt jrtt = new Jrtt();
        private Tc tc = new Tc();
        private Uc uc = new Uc();
        private Ks ks = new Ks();
        private Pdd pdd = new Pdd();

        public Jrtt getJrtt() {
            return jrtt;
        }

        public Tc getTc() {
            return tc;
        }

        public Uc getUc() {
            return uc;
        }

        public Ks getKs() {
            return ks;
        }

        public Pdd getPdd() {
            return pdd;
        }
    }

    public static class Jrtt {
        private String jrttAppId, jrttChannel;

        public void setJrttAppId(String jrttAppId) {
            this.jrttAppId = jrttAppId;
        }

        public void setJrttChannel(String jrttChannel) {
            this.jrttChannel = jrttChannel;
        }
    }

    public static class Tc {
        private String tcActionSetId, tcAppSecretKey;

        public void setTcActionSetId(String tcActionSetId) {
            this.tcActionSetId = tcActionSetId;
        }

        public void setTcAppSecretKey(String tcAppSecretKey) {
            this.tcAppSecretKey = tcAppSecretKey;
        }
    }

    public static class Uc {
        private String ucAppId, ucAppName, ucChannel;

        public void setUcAppId(String ucAppId) {
            this.ucAppId = ucAppId;
        }

        public void setUcAppName(String ucAppName) {
            this.ucAppName = ucAppName;
        }

        public void setUcChannel(String ucChannel) {
            this.ucChannel = ucChannel;
        }
    }

    public static class Ks {
        private String ksAppId, ksAppName;

        public void setKsAppId(String ksAppId) {
            this.ksAppId = ksAppId;
        }

        public void setKsAppName(String ksAppName) {
            this.ksAppName = ksAppName;
        }
    }

    public static class Pdd {
        private String pddAppId, pddAppSecret;

        public void setPddAppId(String pddAppId) {
            this.pddAppId = pddAppId;
        }

        public void setPddAppSecret(String pddAppSecret) {
            this.pddAppSecret = pddAppSecret;
        }
    }
}
