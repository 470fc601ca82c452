package com.privotec.publishingsdk.unity;

/**
 * Resource IDs.
 */
public final class R {

    /**
     * R styles.
     */
    public static final class style {
        /**
         * App base theme.
         */
        public static final int AppBaseTheme = 2131623940;
        /**
         * App theme.
         */
        public static final int AppTheme = 2131623941;
    }

    /**
     * R strings.
     */
    public static final class string {
        /**
         * The app's name.
         */
        public static final int app_name = 2131558432;
        /**
         * Joda time android date time.
         */
        public static final int joda_time_android_date_time = 2131558570;
        /**
         * Joda time android preposition for date.
         */
        public static final int joda_time_android_preposition_for_date = 2131558571;
        /**
         * Joda time android preposition for time.
         */
        public static final int joda_time_android_preposition_for_time = 2131558572;
        /**
         * Joda time android relative time.
         */
        public static final int joda_time_android_relative_time = 2131558573;
    }

    /**
     * R plurals.
     */
    public static final class plurals {
        /**
         * Joda time android abbrev in num days.
         */
        public static final int joda_time_android_abbrev_in_num_days = 2131427328;
        /**
         * Joda time android abbrev in num hours.
         */
        public static final int joda_time_android_abbrev_in_num_hours = 2131427329;
        /**
         * Joda time android abbrev in num minutes.
         */
        public static final int joda_time_android_abbrev_in_num_minutes = 2131427330;
        /**
         * Joda time android abbrev in num seconds.
         */
        public static final int joda_time_android_abbrev_in_num_seconds = 2131427331;
        /**
         * Joda time android abbrev num days ago.
         */
        public static final int joda_time_android_abbrev_num_days_ago = 2131427332;
        /**
         * Joda time android abbrev num hours ago.
         */
        public static final int joda_time_android_abbrev_num_hours_ago = 2131427333;
        /**
         * Joda time android abbrev num minutes ago.
         */
        public static final int joda_time_android_abbrev_num_minutes_ago = 2131427334;
        /**
         * Joda time android abbrev num seconds ago.
         */
        public static final int joda_time_android_abbrev_num_seconds_ago = 2131427335;
        /**
         * Joda time android duration hours.
         */
        public static final int joda_time_android_duration_hours = 2131427336;
        /**
         * Joda time android duration minutes.
         */
        public static final int joda_time_android_duration_minutes = 2131427337;
        /**
         * Joda time android duration seconds.
         */
        public static final int joda_time_android_duration_seconds = 2131427338;
        /**
         * Joda time android in num days.
         */
        public static final int joda_time_android_in_num_days = 2131427339;
        /**
         * Joda time android in num hours.
         */
        public static final int joda_time_android_in_num_hours = 2131427340;
        /**
         * Joda time android in num minutes.
         */
        public static final int joda_time_android_in_num_minutes = 2131427341;
        /**
         * Joda time android in num seconds.
         */
        public static final int joda_time_android_in_num_seconds = 2131427342;
        /**
         * Joda time android num days ago.
         */
        public static final int joda_time_android_num_days_ago = 2131427343;
        /**
         * Joda time android num hours ago.
         */
        public static final int joda_time_android_num_hours_ago = 2131427344;
        /**
         * Joda time android num minutes ago.
         */
        public static final int joda_time_android_num_minutes_ago = 2131427345;
        /**
         * Joda time android num seconds ago.
         */
        public static final int joda_time_android_num_seconds_ago = 2131427346;
    }

    /**
     * R xmls.
     */
    public static final class xml {
        /**
         * File paths.
         */
        public static final int file_paths = 2131755008;
    }

    /**
     * R raw resources.
     */
    public static final class raw {
        /**
         * Joda africa abidjan.
         */
        public static final int joda_africa_abidjan = 2131492865;
        /**
         * Joda africa accra.
         */
        public static final int joda_africa_accra = 2131492866;
        /**
         * Joda africa addis ababa.
         */
        public static final int joda_africa_addis_ababa = 2131492867;
        /**
         * Joda africa algiers.
         */
        public static final int joda_africa_algiers = 2131492868;
        /**
         * Joda africa asmara.
         */
        public static final int joda_africa_asmara = 2131492869;
        /**
         * Joda africa asmera.
         */
        public static final int joda_africa_asmera = 2131492870;
        /**
         * Joda africa bamako.
         */
        public static final int joda_africa_bamako = 2131492871;
        /**
         * Joda africa bangui.
         */
        public static final int joda_africa_bangui = 2131492872;
        /**
         * Joda africa banjul.
         */
        public static final int joda_africa_banjul = 2131492873;
        /**
         * Joda africa bissau.
         */
        public static final int joda_africa_bissau = 2131492874;
        /**
         * Joda africa blantyre.
         */
        public static final int joda_africa_blantyre = 2131492875;
        /**
         * Joda africa brazzaville.
         */
        public static final int joda_africa_brazzaville = 2131492876;
        /**
         * Joda africa bujumbura.
         */
        public static final int joda_africa_bujumbura = 2131492877;
        /**
         * Joda africa cairo.
         */
        public static final int joda_africa_cairo = 2131492878;
        /**
         * Joda africa casablanca.
         */
        public static final int joda_africa_casablanca = 2131492879;
        /**
         * Joda africa ceuta.
         */
        public static final int joda_africa_ceuta = 2131492880;
        /**
         * Joda africa conakry.
         */
        public static final int joda_africa_conakry = 2131492881;
        /**
         * Joda africa dakar.
         */
        public static final int joda_africa_dakar = 2131492882;
        /**
         * Joda africa dar es salaam.
         */
        public static final int joda_africa_dar_es_salaam = 2131492883;
        /**
         * Joda africa djibouti.
         */
        public static final int joda_africa_djibouti = 2131492884;
        /**
         * Joda africa douala.
         */
        public static final int joda_africa_douala = 2131492885;
        /**
         * Joda africa el aaiun.
         */
        public static final int joda_africa_el_aaiun = 2131492886;
        /**
         * Joda africa freetown.
         */
        public static final int joda_africa_freetown = 2131492887;
        /**
         * Joda africa gaborone.
         */
        public static final int joda_africa_gaborone = 2131492888;
        /**
         * Joda africa harare.
         */
        public static final int joda_africa_harare = 2131492889;
        /**
         * Joda africa johannesburg.
         */
        public static final int joda_africa_johannesburg = 2131492890;
        /**
         * Joda africa juba.
         */
        public static final int joda_africa_juba = 2131492891;
        /**
         * Joda africa kampala.
         */
        public static final int joda_africa_kampala = 2131492892;
        /**
         * Joda africa khartoum.
         */
        public static final int joda_africa_khartoum = 2131492893;
        /**
         * Joda africa kigali.
         */
        public static final int joda_africa_kigali = 2131492894;
        /**
         * Joda africa kinshasa.
         */
        public static final int joda_africa_kinshasa = 2131492895;
        /**
         * Joda africa lagos.
         */
        public static final int joda_africa_lagos = 2131492896;
        /**
         * Joda africa libreville.
         */
        public static final int joda_africa_libreville = 2131492897;
        /**
         * Joda africa lome.
         */
        public static final int joda_africa_lome = 2131492898;
        /**
         * Joda africa luanda.
         */
        public static final int joda_africa_luanda = 2131492899;
        /**
         * Joda africa lubumbashi.
         */
        public static final int joda_africa_lubumbashi = 2131492900;
        /**
         * Joda africa lusaka.
         */
        public static final int joda_africa_lusaka = 2131492901;
        /**
         * Joda africa malabo.
         */
        public static final int joda_africa_malabo = 2131492902;
        /**
         * Joda africa maputo.
         */
        public static final int joda_africa_maputo = 2131492903;
        /**
         * Joda africa maseru.
         */
        public static final int joda_africa_maseru = 2131492904;
        /**
         * Joda africa mbabane.
         */
        public static final int joda_africa_mbabane = 2131492905;
        /**
         * Joda africa mogadishu.
         */
        public static final int joda_africa_mogadishu = 2131492906;
        /**
         * Joda africa monrovia.
         */
        public static final int joda_africa_monrovia = 2131492907;
        /**
         * Joda africa nairobi.
         */
        public static final int joda_africa_nairobi = 2131492908;
        /**
         * Joda africa ndjamena.
         */
        public static final int joda_africa_ndjamena = 2131492909;
        /**
         * Joda africa niamey.
         */
        public static final int joda_africa_niamey = 2131492910;
        /**
         * Joda africa nouakchott.
         */
        public static final int joda_africa_nouakchott = 2131492911;
        /**
         * Joda africa ouagadougou.
         */
        public static final int joda_africa_ouagadougou = 2131492912;
        /**
         * Joda africa porto novo.
         */
        public static final int joda_africa_porto_novo = 2131492913;
        /**
         * Joda africa sao tome.
         */
        public static final int joda_africa_sao_tome = 2131492914;
        /**
         * Joda africa timbuktu.
         */
        public static final int joda_africa_timbuktu = 2131492915;
        /**
         * Joda africa tripoli.
         */
        public static final int joda_africa_tripoli = 2131492916;
        /**
         * Joda africa tunis.
         */
        public static final int joda_africa_tunis = 2131492917;
        /**
         * Joda africa windhoek.
         */
        public static final int joda_africa_windhoek = 2131492918;
        /**
         * Joda america adak.
         */
        public static final int joda_america_adak = 2131492919;
        /**
         * Joda america anchorage.
         */
        public static final int joda_america_anchorage = 2131492920;
        /**
         * Joda america anguilla.
         */
        public static final int joda_america_anguilla = 2131492921;
        /**
         * Joda america antigua.
         */
        public static final int joda_america_antigua = 2131492922;
        /**
         * Joda america araguaina.
         */
        public static final int joda_america_araguaina = 2131492923;
        /**
         * Joda america argentina buenos aires.
         */
        public static final int joda_america_argentina_buenos_aires = 2131492924;
        /**
         * Joda america argentina catamarca.
         */
        public static final int joda_america_argentina_catamarca = 2131492925;
        /**
         * Joda america argentina comodrivadavia.
         */
        public static final int joda_america_argentina_comodrivadavia = 2131492926;
        /**
         * Joda america argentina cordoba.
         */
        public static final int joda_america_argentina_cordoba = 2131492927;
        /**
         * Joda america argentina jujuy.
         */
        public static final int joda_america_argentina_jujuy = 2131492928;
        /**
         * Joda america argentina la rioja.
         */
        public static final int joda_america_argentina_la_rioja = 2131492929;
        /**
         * Joda america argentina mendoza.
         */
        public static final int joda_america_argentina_mendoza = 2131492930;
        /**
         * Joda america argentina rio gallegos.
         */
        public static final int joda_america_argentina_rio_gallegos = 2131492931;
        /**
         * Joda america argentina salta.
         */
        public static final int joda_america_argentina_salta = 2131492932;
        /**
         * Joda america argentina san juan.
         */
        public static final int joda_america_argentina_san_juan = 2131492933;
        /**
         * Joda america argentina san luis.
         */
        public static final int joda_america_argentina_san_luis = 2131492934;
        /**
         * Joda america argentina tucuman.
         */
        public static final int joda_america_argentina_tucuman = 2131492935;
        /**
         * Joda america argentina ushuaia.
         */
        public static final int joda_america_argentina_ushuaia = 2131492936;
        /**
         * Joda america aruba.
         */
        public static final int joda_america_aruba = 2131492937;
        /**
         * Joda america asuncion.
         */
        public static final int joda_america_asuncion = 2131492938;
        /**
         * Joda america atikokan.
         */
        public static final int joda_america_atikokan = 2131492939;
        /**
         * Joda america bahia.
         */
        public static final int joda_america_bahia = 2131492940;
        /**
         * Joda america bahia banderas.
         */
        public static final int joda_america_bahia_banderas = 2131492941;
        /**
         * Joda america barbados.
         */
        public static final int joda_america_barbados = 2131492942;
        /**
         * Joda america belem.
         */
        public static final int joda_america_belem = 2131492943;
        /**
         * Joda america belize.
         */
        public static final int joda_america_belize = 2131492944;
        /**
         * Joda america blanc sablon.
         */
        public static final int joda_america_blanc_sablon = 2131492945;
        /**
         * Joda america boa vista.
         */
        public static final int joda_america_boa_vista = 2131492946;
        /**
         * Joda america bogota.
         */
        public static final int joda_america_bogota = 2131492947;
        /**
         * Joda america boise.
         */
        public static final int joda_america_boise = 2131492948;
        /**
         * Joda america cambridge bay.
         */
        public static final int joda_america_cambridge_bay = 2131492949;
        /**
         * Joda america campo grande.
         */
        public static final int joda_america_campo_grande = 2131492950;
        /**
         * Joda america cancun.
         */
        public static final int joda_america_cancun = 2131492951;
        /**
         * Joda america caracas.
         */
        public static final int joda_america_caracas = 2131492952;
        /**
         * Joda america cayenne.
         */
        public static final int joda_america_cayenne = 2131492953;
        /**
         * Joda america cayman.
         */
        public static final int joda_america_cayman = 2131492954;
        /**
         * Joda america chicago.
         */
        public static final int joda_america_chicago = 2131492955;
        /**
         * Joda america chihuahua.
         */
        public static final int joda_america_chihuahua = 2131492956;
        /**
         * Joda america coral harbour.
         */
        public static final int joda_america_coral_harbour = 2131492957;
        /**
         * Joda america costa rica.
         */
        public static final int joda_america_costa_rica = 2131492958;
        /**
         * Joda america creston.
         */
        public static final int joda_america_creston = 2131492959;
        /**
         * Joda america cuiaba.
         */
        public static final int joda_america_cuiaba = 2131492960;
        /**
         * Joda america curacao.
         */
        public static final int joda_america_curacao = 2131492961;
        /**
         * Joda america danmarkshavn.
         */
        public static final int joda_america_danmarkshavn = 2131492962;
        /**
         * Joda america dawson.
         */
        public static final int joda_america_dawson = 2131492963;
        /**
         * Joda america dawson creek.
         */
        public static final int joda_america_dawson_creek = 2131492964;
        /**
         * Joda america denver.
         */
        public static final int joda_america_denver = 2131492965;
        /**
         * Joda america detroit.
         */
        public static final int joda_america_detroit = 2131492966;
        /**
         * Joda america dominica.
         */
        public static final int joda_america_dominica = 2131492967;
        /**
         * Joda america edmonton.
         */
        public static final int joda_america_edmonton = 2131492968;
        /**
         * Joda america eirunepe.
         */
        public static final int joda_america_eirunepe = 2131492969;
        /**
         * Joda america el salvador.
         */
        public static final int joda_america_el_salvador = 2131492970;
        /**
         * Joda america ensenada.
         */
        public static final int joda_america_ensenada = 2131492971;
        /**
         * Joda america fort nelson.
         */
        public static final int joda_america_fort_nelson = 2131492972;
        /**
         * Joda america fortaleza.
         */
        public static final int joda_america_fortaleza = 2131492973;
        /**
         * Joda america glace bay.
         */
        public static final int joda_america_glace_bay = 2131492974;
        /**
         * Joda america godthab.
         */
        public static final int joda_america_godthab = 2131492975;
        /**
         * Joda america goose bay.
         */
        public static final int joda_america_goose_bay = 2131492976;
        /**
         * Joda america grand turk.
         */
        public static final int joda_america_grand_turk = 2131492977;
        /**
         * Joda america grenada.
         */
        public static final int joda_america_grenada = 2131492978;
        /**
         * Joda america guadeloupe.
         */
        public static final int joda_america_guadeloupe = 2131492979;
        /**
         * Joda america guatemala.
         */
        public static final int joda_america_guatemala = 2131492980;
        /**
         * Joda america guayaquil.
         */
        public static final int joda_america_guayaquil = 2131492981;
        /**
         * Joda america guyana.
         */
        public static final int joda_america_guyana = 2131492982;
        /**
         * Joda america halifax.
         */
        public static final int joda_america_halifax = 2131492983;
        /**
         * Joda america havana.
         */
        public static final int joda_america_havana = 2131492984;
        /**
         * Joda america hermosillo.
         */
        public static final int joda_america_hermosillo = 2131492985;
        /**
         * Joda america indiana indianapolis.
         */
        public static final int joda_america_indiana_indianapolis = 2131492986;
        /**
         * Joda america indiana knox.
         */
        public static final int joda_america_indiana_knox = 2131492987;
        /**
         * Joda america indiana marengo.
         */
        public static final int joda_america_indiana_marengo = 2131492988;
        /**
         * Joda america indiana petersburg.
         */
        public static final int joda_america_indiana_petersburg = 2131492989;
        /**
         * Joda america indiana tell city.
         */
        public static final int joda_america_indiana_tell_city = 2131492990;
        /**
         * Joda america indiana vevay.
         */
        public static final int joda_america_indiana_vevay = 2131492991;
        /**
         * Joda america indiana vincennes.
         */
        public static final int joda_america_indiana_vincennes = 2131492992;
        /**
         * Joda america indiana winamac.
         */
        public static final int joda_america_indiana_winamac = 2131492993;
        /**
         * Joda america inuvik.
         */
        public static final int joda_america_inuvik = 2131492994;
        /**
         * Joda america iqaluit.
         */
        public static final int joda_america_iqaluit = 2131492995;
        /**
         * Joda america jamaica.
         */
        public static final int joda_america_jamaica = 2131492996;
        /**
         * Joda america juneau.
         */
        public static final int joda_america_juneau = 2131492997;
        /**
         * Joda america kentucky louisville.
         */
        public static final int joda_america_kentucky_louisville = 2131492998;
        /**
         * Joda america kentucky monticello.
         */
        public static final int joda_america_kentucky_monticello = 2131492999;
        /**
         * Joda america kralendijk.
         */
        public static final int joda_america_kralendijk = 2131493000;
        /**
         * Joda america la paz.
         */
        public static final int joda_america_la_paz = 2131493001;
        /**
         * Joda america lima.
         */
        public static final int joda_america_lima = 2131493002;
        /**
         * Joda america los angeles.
         */
        public static final int joda_america_los_angeles = 2131493003;
        /**
         * Joda america lower princes.
         */
        public static final int joda_america_lower_princes = 2131493004;
        /**
         * Joda america maceio.
         */
        public static final int joda_america_maceio = 2131493005;
        /**
         * Joda america managua.
         */
        public static final int joda_america_managua = 2131493006;
        /**
         * Joda america manaus.
         */
        public static final int joda_america_manaus = 2131493007;
        /**
         * Joda america marigot.
         */
        public static final int joda_america_marigot = 2131493008;
        /**
         * Joda america martinique.
         */
        public static final int joda_america_martinique = 2131493009;
        /**
         * Joda america matamoros.
         */
        public static final int joda_america_matamoros = 2131493010;
        /**
         * Joda america mazatlan.
         */
        public static final int joda_america_mazatlan = 2131493011;
        /**
         * Joda america menominee.
         */
        public static final int joda_america_menominee = 2131493012;
        /**
         * Joda america merida.
         */
        public static final int joda_america_merida = 2131493013;
        /**
         * Joda america metlakatla.
         */
        public static final int joda_america_metlakatla = 2131493014;
        /**
         * Joda america mexico city.
         */
        public static final int joda_america_mexico_city = 2131493015;
        /**
         * Joda america miquelon.
         */
        public static final int joda_america_miquelon = 2131493016;
        /**
         * Joda america moncton.
         */
        public static final int joda_america_moncton = 2131493017;
        /**
         * Joda america monterrey.
         */
        public static final int joda_america_monterrey = 2131493018;
        /**
         * Joda america montevideo.
         */
        public static final int joda_america_montevideo = 2131493019;
        /**
         * Joda america montreal.
         */
        public static final int joda_america_montreal = 2131493020;
        /**
         * Joda america montserrat.
         */
        public static final int joda_america_montserrat = 2131493021;
        /**
         * Joda america nassau.
         */
        public static final int joda_america_nassau = 2131493022;
        /**
         * Joda america new york.
         */
        public static final int joda_america_new_york = 2131493023;
        /**
         * Joda america nipigon.
         */
        public static final int joda_america_nipigon = 2131493024;
        /**
         * Joda america nome.
         */
        public static final int joda_america_nome = 2131493025;
        /**
         * Joda america noronha.
         */
        public static final int joda_america_noronha = 2131493026;
        /**
         * Joda america north dakota beulah.
         */
        public static final int joda_america_north_dakota_beulah = 2131493027;
        /**
         * Joda america north dakota center.
         */
        public static final int joda_america_north_dakota_center = 2131493028;
        /**
         * Joda america north dakota new salem.
         */
        public static final int joda_america_north_dakota_new_salem = 2131493029;
        /**
         * Joda america ojinaga.
         */
        public static final int joda_america_ojinaga = 2131493030;
        /**
         * Joda america panama.
         */
        public static final int joda_america_panama = 2131493031;
        /**
         * Joda america pangnirtung.
         */
        public static final int joda_america_pangnirtung = 2131493032;
        /**
         * Joda america paramaribo.
         */
        public static final int joda_america_paramaribo = 2131493033;
        /**
         * Joda america phoenix.
         */
        public static final int joda_america_phoenix = 2131493034;
        /**
         * Joda america port au prince.
         */
        public static final int joda_america_port_au_prince = 2131493035;
        /**
         * Joda america port of spain.
         */
        public static final int joda_america_port_of_spain = 2131493036;
        /**
         * Joda america porto velho.
         */
        public static final int joda_america_porto_velho = 2131493037;
        /**
         * Joda america puerto rico.
         */
        public static final int joda_america_puerto_rico = 2131493038;
        /**
         * Joda america punta arenas.
         */
        public static final int joda_america_punta_arenas = 2131493039;
        /**
         * Joda america rainy river.
         */
        public static final int joda_america_rainy_river = 2131493040;
        /**
         * Joda america rankin inlet.
         */
        public static final int joda_america_rankin_inlet = 2131493041;
        /**
         * Joda america recife.
         */
        public static final int joda_america_recife = 2131493042;
        /**
         * Joda america regina.
         */
        public static final int joda_america_regina = 2131493043;
        /**
         * Joda america resolute.
         */
        public static final int joda_america_resolute = 2131493044;
        /**
         * Joda america rio branco.
         */
        public static final int joda_america_rio_branco = 2131493045;
        /**
         * Joda america rosario.
         */
        public static final int joda_america_rosario = 2131493046;
        /**
         * Joda america santarem.
         */
        public static final int joda_america_santarem = 2131493047;
        /**
         * Joda america santiago.
         */
        public static final int joda_america_santiago = 2131493048;
        /**
         * Joda america santo domingo.
         */
        public static final int joda_america_santo_domingo = 2131493049;
        /**
         * Joda america sao paulo.
         */
        public static final int joda_america_sao_paulo = 2131493050;
        /**
         * Joda america scoresbysund.
         */
        public static final int joda_america_scoresbysund = 2131493051;
        /**
         * Joda america sitka.
         */
        public static final int joda_america_sitka = 2131493052;
        /**
         * Joda america st barthelemy.
         */
        public static final int joda_america_st_barthelemy = 2131493053;
        /**
         * Joda america st johns.
         */
        public static final int joda_america_st_johns = 2131493054;
        /**
         * Joda america st kitts.
         */
        public static final int joda_america_st_kitts = 2131493055;
        /**
         * Joda america st lucia.
         */
        public static final int joda_america_st_lucia = 2131493056;
        /**
         * Joda america st thomas.
         */
        public static final int joda_america_st_thomas = 2131493057;
        /**
         * Joda america st vincent.
         */
        public static final int joda_america_st_vincent = 2131493058;
        /**
         * Joda america swift current.
         */
        public static final int joda_america_swift_current = 2131493059;
        /**
         * Joda america tegucigalpa.
         */
        public static final int joda_america_tegucigalpa = 2131493060;
        /**
         * Joda america thule.
         */
        public static final int joda_america_thule = 2131493061;
        /**
         * Joda america thunder bay.
         */
        public static final int joda_america_thunder_bay = 2131493062;
        /**
         * Joda america tijuana.
         */
        public static final int joda_america_tijuana = 2131493063;
        /**
         * Joda america toronto.
         */
        public static final int joda_america_toronto = 2131493064;
        /**
         * Joda america tortola.
         */
        public static final int joda_america_tortola = 2131493065;
        /**
         * Joda america vancouver.
         */
        public static final int joda_america_vancouver = 2131493066;
        /**
         * Joda america whitehorse.
         */
        public static final int joda_america_whitehorse = 2131493067;
        /**
         * Joda america winnipeg.
         */
        public static final int joda_america_winnipeg = 2131493068;
        /**
         * Joda america yakutat.
         */
        public static final int joda_america_yakutat = 2131493069;
        /**
         * Joda america yellowknife.
         */
        public static final int joda_america_yellowknife = 2131493070;
        /**
         * Joda antarctica casey.
         */
        public static final int joda_antarctica_casey = 2131493071;
        /**
         * Joda antarctica davis.
         */
        public static final int joda_antarctica_davis = 2131493072;
        /**
         * Joda antarctica dumontdurville.
         */
        public static final int joda_antarctica_dumontdurville = 2131493073;
        /**
         * Joda antarctica macquarie.
         */
        public static final int joda_antarctica_macquarie = 2131493074;
        /**
         * Joda antarctica mawson.
         */
        public static final int joda_antarctica_mawson = 2131493075;
        /**
         * Joda antarctica mcmurdo.
         */
        public static final int joda_antarctica_mcmurdo = 2131493076;
        /**
         * Joda antarctica palmer.
         */
        public static final int joda_antarctica_palmer = 2131493077;
        /**
         * Joda antarctica rothera.
         */
        public static final int joda_antarctica_rothera = 2131493078;
        /**
         * Joda antarctica south pole.
         */
        public static final int joda_antarctica_south_pole = 2131493079;
        /**
         * Joda antarctica syowa.
         */
        public static final int joda_antarctica_syowa = 2131493080;
        /**
         * Joda antarctica troll.
         */
        public static final int joda_antarctica_troll = 2131493081;
        /**
         * Joda antarctica vostok.
         */
        public static final int joda_antarctica_vostok = 2131493082;
        /**
         * Joda arctic longyearbyen.
         */
        public static final int joda_arctic_longyearbyen = 2131493083;
        /**
         * Joda asia aden.
         */
        public static final int joda_asia_aden = 2131493084;
        /**
         * Joda asia almaty.
         */
        public static final int joda_asia_almaty = 2131493085;
        /**
         * Joda asia amman.
         */
        public static final int joda_asia_amman = 2131493086;
        /**
         * Joda asia anadyr.
         */
        public static final int joda_asia_anadyr = 2131493087;
        /**
         * Joda asia aqtau.
         */
        public static final int joda_asia_aqtau = 2131493088;
        /**
         * Joda asia aqtobe.
         */
        public static final int joda_asia_aqtobe = 2131493089;
        /**
         * Joda asia ashgabat.
         */
        public static final int joda_asia_ashgabat = 2131493090;
        /**
         * Joda asia atyrau.
         */
        public static final int joda_asia_atyrau = 2131493091;
        /**
         * Joda asia baghdad.
         */
        public static final int joda_asia_baghdad = 2131493092;
        /**
         * Joda asia bahrain.
         */
        public static final int joda_asia_bahrain = 2131493093;
        /**
         * Joda asia baku.
         */
        public static final int joda_asia_baku = 2131493094;
        /**
         * Joda asia bangkok.
         */
        public static final int joda_asia_bangkok = 2131493095;
        /**
         * Joda asia barnaul.
         */
        public static final int joda_asia_barnaul = 2131493096;
        /**
         * Joda asia beirut.
         */
        public static final int joda_asia_beirut = 2131493097;
        /**
         * Joda asia bishkek.
         */
        public static final int joda_asia_bishkek = 2131493098;
        /**
         * Joda asia brunei.
         */
        public static final int joda_asia_brunei = 2131493099;
        /**
         * Joda asia chita.
         */
        public static final int joda_asia_chita = 2131493100;
        /**
         * Joda asia choibalsan.
         */
        public static final int joda_asia_choibalsan = 2131493101;
        /**
         * Joda asia chongqing.
         */
        public static final int joda_asia_chongqing = 2131493102;
        /**
         * Joda asia chungking.
         */
        public static final int joda_asia_chungking = 2131493103;
        /**
         * Joda asia colombo.
         */
        public static final int joda_asia_colombo = 2131493104;
        /**
         * Joda asia damascus.
         */
        public static final int joda_asia_damascus = 2131493105;
        /**
         * Joda asia dhaka.
         */
        public static final int joda_asia_dhaka = 2131493106;
        /**
         * Joda asia dili.
         */
        public static final int joda_asia_dili = 2131493107;
        /**
         * Joda asia dubai.
         */
        public static final int joda_asia_dubai = 2131493108;
        /**
         * Joda asia dushanbe.
         */
        public static final int joda_asia_dushanbe = 2131493109;
        /**
         * Joda asia famagusta.
         */
        public static final int joda_asia_famagusta = 2131493110;
        /**
         * Joda asia gaza.
         */
        public static final int joda_asia_gaza = 2131493111;
        /**
         * Joda asia hanoi.
         */
        public static final int joda_asia_hanoi = 2131493112;
        /**
         * Joda asia harbin.
         */
        public static final int joda_asia_harbin = 2131493113;
        /**
         * Joda asia hebron.
         */
        public static final int joda_asia_hebron = 2131493114;
        /**
         * Joda asia ho chi minh.
         */
        public static final int joda_asia_ho_chi_minh = 2131493115;
        /**
         * Joda asia hong kong.
         */
        public static final int joda_asia_hong_kong = 2131493116;
        /**
         * Joda asia hovd.
         */
        public static final int joda_asia_hovd = 2131493117;
        /**
         * Joda asia irkutsk.
         */
        public static final int joda_asia_irkutsk = 2131493118;
        /**
         * Joda asia istanbul.
         */
        public static final int joda_asia_istanbul = 2131493119;
        /**
         * Joda asia jakarta.
         */
        public static final int joda_asia_jakarta = 2131493120;
        /**
         * Joda asia jayapura.
         */
        public static final int joda_asia_jayapura = 2131493121;
        /**
         * Joda asia jerusalem.
         */
        public static final int joda_asia_jerusalem = 2131493122;
        /**
         * Joda asia kabul.
         */
        public static final int joda_asia_kabul = 2131493123;
        /**
         * Joda asia kamchatka.
         */
        public static final int joda_asia_kamchatka = 2131493124;
        /**
         * Joda asia karachi.
         */
        public static final int joda_asia_karachi = 2131493125;
        /**
         * Joda asia kashgar.
         */
        public static final int joda_asia_kashgar = 2131493126;
        /**
         * Joda asia kathmandu.
         */
        public static final int joda_asia_kathmandu = 2131493127;
        /**
         * Joda asia khandyga.
         */
        public static final int joda_asia_khandyga = 2131493128;
        /**
         * Joda asia kolkata.
         */
        public static final int joda_asia_kolkata = 2131493129;
        /**
         * Joda asia krasnoyarsk.
         */
        public static final int joda_asia_krasnoyarsk = 2131493130;
        /**
         * Joda asia kuala lumpur.
         */
        public static final int joda_asia_kuala_lumpur = 2131493131;
        /**
         * Joda asia kuching.
         */
        public static final int joda_asia_kuching = 2131493132;
        /**
         * Joda asia kuwait.
         */
        public static final int joda_asia_kuwait = 2131493133;
        /**
         * Joda asia macau.
         */
        public static final int joda_asia_macau = 2131493134;
        /**
         * Joda asia magadan.
         */
        public static final int joda_asia_magadan = 2131493135;
        /**
         * Joda asia makassar.
         */
        public static final int joda_asia_makassar = 2131493136;
        /**
         * Joda asia manila.
         */
        public static final int joda_asia_manila = 2131493137;
        /**
         * Joda asia muscat.
         */
        public static final int joda_asia_muscat = 2131493138;
        /**
         * Joda asia nicosia.
         */
        public static final int joda_asia_nicosia = 2131493139;
        /**
         * Joda asia novokuznetsk.
         */
        public static final int joda_asia_novokuznetsk = 2131493140;
        /**
         * Joda asia novosibirsk.
         */
        public static final int joda_asia_novosibirsk = 2131493141;
        /**
         * Joda asia omsk.
         */
        public static final int joda_asia_omsk = 2131493142;
        /**
         * Joda asia oral.
         */
        public static final int joda_asia_oral = 2131493143;
        /**
         * Joda asia phnom penh.
         */
        public static final int joda_asia_phnom_penh = 2131493144;
        /**
         * Joda asia pontianak.
         */
        public static final int joda_asia_pontianak = 2131493145;
        /**
         * Joda asia pyongyang.
         */
        public static final int joda_asia_pyongyang = 2131493146;
        /**
         * Joda asia qatar.
         */
        public static final int joda_asia_qatar = 2131493147;
        /**
         * Joda asia qyzylorda.
         */
        public static final int joda_asia_qyzylorda = 2131493148;
        /**
         * Joda asia riyadh.
         */
        public static final int joda_asia_riyadh = 2131493149;
        /**
         * Joda asia sakhalin.
         */
        public static final int joda_asia_sakhalin = 2131493150;
        /**
         * Joda asia samarkand.
         */
        public static final int joda_asia_samarkand = 2131493151;
        /**
         * Joda asia seoul.
         */
        public static final int joda_asia_seoul = 2131493152;
        /**
         * Joda asia shanghai.
         */
        public static final int joda_asia_shanghai = 2131493153;
        /**
         * Joda asia singapore.
         */
        public static final int joda_asia_singapore = 2131493154;
        /**
         * Joda asia srednekolymsk.
         */
        public static final int joda_asia_srednekolymsk = 2131493155;
        /**
         * Joda asia taipei.
         */
        public static final int joda_asia_taipei = 2131493156;
        /**
         * Joda asia tashkent.
         */
        public static final int joda_asia_tashkent = 2131493157;
        /**
         * Joda asia tbilisi.
         */
        public static final int joda_asia_tbilisi = 2131493158;
        /**
         * Joda asia tehran.
         */
        public static final int joda_asia_tehran = 2131493159;
        /**
         * Joda asia tel aviv.
         */
        public static final int joda_asia_tel_aviv = 2131493160;
        /**
         * Joda asia thimphu.
         */
        public static final int joda_asia_thimphu = 2131493161;
        /**
         * Joda asia tokyo.
         */
        public static final int joda_asia_tokyo = 2131493162;
        /**
         * Joda asia tomsk.
         */
        public static final int joda_asia_tomsk = 2131493163;
        /**
         * Joda asia ulaanbaatar.
         */
        public static final int joda_asia_ulaanbaatar = 2131493164;
        /**
         * Joda asia urumqi.
         */
        public static final int joda_asia_urumqi = 2131493165;
        /**
         * Joda asia ust nera.
         */
        public static final int joda_asia_ust_nera = 2131493166;
        /**
         * Joda asia vientiane.
         */
        public static final int joda_asia_vientiane = 2131493167;
        /**
         * Joda asia vladivostok.
         */
        public static final int joda_asia_vladivostok = 2131493168;
        /**
         * Joda asia yakutsk.
         */
        public static final int joda_asia_yakutsk = 2131493169;
        /**
         * Joda asia yangon.
         */
        public static final int joda_asia_yangon = 2131493170;
        /**
         * Joda asia yekaterinburg.
         */
        public static final int joda_asia_yekaterinburg = 2131493171;
        /**
         * Joda asia yerevan.
         */
        public static final int joda_asia_yerevan = 2131493172;
        /**
         * Joda atlantic azores.
         */
        public static final int joda_atlantic_azores = 2131493173;
        /**
         * Joda atlantic bermuda.
         */
        public static final int joda_atlantic_bermuda = 2131493174;
        /**
         * Joda atlantic canary.
         */
        public static final int joda_atlantic_canary = 2131493175;
        /**
         * Joda atlantic cape verde.
         */
        public static final int joda_atlantic_cape_verde = 2131493176;
        /**
         * Joda atlantic faroe.
         */
        public static final int joda_atlantic_faroe = 2131493177;
        /**
         * Joda atlantic jan mayen.
         */
        public static final int joda_atlantic_jan_mayen = 2131493178;
        /**
         * Joda atlantic madeira.
         */
        public static final int joda_atlantic_madeira = 2131493179;
        /**
         * Joda atlantic reykjavik.
         */
        public static final int joda_atlantic_reykjavik = 2131493180;
        /**
         * Joda atlantic south georgia.
         */
        public static final int joda_atlantic_south_georgia = 2131493181;
        /**
         * Joda atlantic st helena.
         */
        public static final int joda_atlantic_st_helena = 2131493182;
        /**
         * Joda atlantic stanley.
         */
        public static final int joda_atlantic_stanley = 2131493183;
        /**
         * Joda australia adelaide.
         */
        public static final int joda_australia_adelaide = 2131493184;
        /**
         * Joda australia brisbane.
         */
        public static final int joda_australia_brisbane = 2131493185;
        /**
         * Joda australia broken hill.
         */
        public static final int joda_australia_broken_hill = 2131493186;
        /**
         * Joda australia currie.
         */
        public static final int joda_australia_currie = 2131493187;
        /**
         * Joda australia darwin.
         */
        public static final int joda_australia_darwin = 2131493188;
        /**
         * Joda australia eucla.
         */
        public static final int joda_australia_eucla = 2131493189;
        /**
         * Joda australia hobart.
         */
        public static final int joda_australia_hobart = 2131493190;
        /**
         * Joda australia lindeman.
         */
        public static final int joda_australia_lindeman = 2131493191;
        /**
         * Joda australia lord howe.
         */
        public static final int joda_australia_lord_howe = 2131493192;
        /**
         * Joda australia melbourne.
         */
        public static final int joda_australia_melbourne = 2131493193;
        /**
         * Joda australia perth.
         */
        public static final int joda_australia_perth = 2131493194;
        /**
         * Joda australia sydney.
         */
        public static final int joda_australia_sydney = 2131493195;
        /**
         * Joda cet.
         */
        public static final int joda_cet = 2131493196;
        /**
         * Joda cst6cdt.
         */
        public static final int joda_cst6cdt = 2131493197;
        /**
         * Joda eet.
         */
        public static final int joda_eet = 2131493198;
        /**
         * Joda est.
         */
        public static final int joda_est = 2131493199;
        /**
         * Joda est5edt.
         */
        public static final int joda_est5edt = 2131493200;
        /**
         * Joda etc gmt.
         */
        public static final int joda_etc_gmt = 2131493201;
        /**
         * Joda etc gmt 1.
         */
        public static final int joda_etc_gmt_1 = 2131493202;
        /**
         * Joda etc gmt 10.
         */
        public static final int joda_etc_gmt_10 = 2131493203;
        /**
         * Joda etc gmt 11.
         */
        public static final int joda_etc_gmt_11 = 2131493204;
        /**
         * Joda etc gmt 12.
         */
        public static final int joda_etc_gmt_12 = 2131493205;
        /**
         * Joda etc gmt 13.
         */
        public static final int joda_etc_gmt_13 = 2131493206;
        /**
         * Joda etc gmt 14.
         */
        public static final int joda_etc_gmt_14 = 2131493207;
        /**
         * Joda etc gmt 2.
         */
        public static final int joda_etc_gmt_2 = 2131493208;
        /**
         * Joda etc gmt 3.
         */
        public static final int joda_etc_gmt_3 = 2131493209;
        /**
         * Joda etc gmt 4.
         */
        public static final int joda_etc_gmt_4 = 2131493210;
        /**
         * Joda etc gmt 5.
         */
        public static final int joda_etc_gmt_5 = 2131493211;
        /**
         * Joda etc gmt 6.
         */
        public static final int joda_etc_gmt_6 = 2131493212;
        /**
         * Joda etc gmt 7.
         */
        public static final int joda_etc_gmt_7 = 2131493213;
        /**
         * Joda etc gmt 8.
         */
        public static final int joda_etc_gmt_8 = 2131493214;
        /**
         * Joda etc gmt 9.
         */
        public static final int joda_etc_gmt_9 = 2131493215;
        /**
         * Joda etc gmtplus1.
         */
        public static final int joda_etc_gmtplus1 = 2131493216;
        /**
         * Joda etc gmtplus10.
         */
        public static final int joda_etc_gmtplus10 = 2131493217;
        /**
         * Joda etc gmtplus11.
         */
        public static final int joda_etc_gmtplus11 = 2131493218;
        /**
         * Joda etc gmtplus12.
         */
        public static final int joda_etc_gmtplus12 = 2131493219;
        /**
         * Joda etc gmtplus2.
         */
        public static final int joda_etc_gmtplus2 = 2131493220;
        /**
         * Joda etc gmtplus3.
         */
        public static final int joda_etc_gmtplus3 = 2131493221;
        /**
         * Joda etc gmtplus4.
         */
        public static final int joda_etc_gmtplus4 = 2131493222;
        /**
         * Joda etc gmtplus5.
         */
        public static final int joda_etc_gmtplus5 = 2131493223;
        /**
         * Joda etc gmtplus6.
         */
        public static final int joda_etc_gmtplus6 = 2131493224;
        /**
         * Joda etc gmtplus7.
         */
        public static final int joda_etc_gmtplus7 = 2131493225;
        /**
         * Joda etc gmtplus8.
         */
        public static final int joda_etc_gmtplus8 = 2131493226;
        /**
         * Joda etc gmtplus9.
         */
        public static final int joda_etc_gmtplus9 = 2131493227;
        /**
         * Joda etc uct.
         */
        public static final int joda_etc_uct = 2131493228;
        /**
         * Joda etc utc.
         */
        public static final int joda_etc_utc = 2131493229;
        /**
         * Joda europe amsterdam.
         */
        public static final int joda_europe_amsterdam = 2131493230;
        /**
         * Joda europe andorra.
         */
        public static final int joda_europe_andorra = 2131493231;
        /**
         * Joda europe astrakhan.
         */
        public static final int joda_europe_astrakhan = 2131493232;
        /**
         * Joda europe athens.
         */
        public static final int joda_europe_athens = 2131493233;
        /**
         * Joda europe belfast.
         */
        public static final int joda_europe_belfast = 2131493234;
        /**
         * Joda europe belgrade.
         */
        public static final int joda_europe_belgrade = 2131493235;
        /**
         * Joda europe berlin.
         */
        public static final int joda_europe_berlin = 2131493236;
        /**
         * Joda europe bratislava.
         */
        public static final int joda_europe_bratislava = 2131493237;
        /**
         * Joda europe brussels.
         */
        public static final int joda_europe_brussels = 2131493238;
        /**
         * Joda europe bucharest.
         */
        public static final int joda_europe_bucharest = 2131493239;
        /**
         * Joda europe budapest.
         */
        public static final int joda_europe_budapest = 2131493240;
        /**
         * Joda europe busingen.
         */
        public static final int joda_europe_busingen = 2131493241;
        /**
         * Joda europe chisinau.
         */
        public static final int joda_europe_chisinau = 2131493242;
        /**
         * Joda europe copenhagen.
         */
        public static final int joda_europe_copenhagen = 2131493243;
        /**
         * Joda europe dublin.
         */
        public static final int joda_europe_dublin = 2131493244;
        /**
         * Joda europe gibraltar.
         */
        public static final int joda_europe_gibraltar = 2131493245;
        /**
         * Joda europe guernsey.
         */
        public static final int joda_europe_guernsey = 2131493246;
        /**
         * Joda europe helsinki.
         */
        public static final int joda_europe_helsinki = 2131493247;
        /**
         * Joda europe isle of man.
         */
        public static final int joda_europe_isle_of_man = 2131493248;
        /**
         * Joda europe istanbul.
         */
        public static final int joda_europe_istanbul = 2131493249;
        /**
         * Joda europe jersey.
         */
        public static final int joda_europe_jersey = 2131493250;
        /**
         * Joda europe kaliningrad.
         */
        public static final int joda_europe_kaliningrad = 2131493251;
        /**
         * Joda europe kiev.
         */
        public static final int joda_europe_kiev = 2131493252;
        /**
         * Joda europe kirov.
         */
        public static final int joda_europe_kirov = 2131493253;
        /**
         * Joda europe lisbon.
         */
        public static final int joda_europe_lisbon = 2131493254;
        /**
         * Joda europe ljubljana.
         */
        public static final int joda_europe_ljubljana = 2131493255;
        /**
         * Joda europe london.
         */
        public static final int joda_europe_london = 2131493256;
        /**
         * Joda europe luxembourg.
         */
        public static final int joda_europe_luxembourg = 2131493257;
        /**
         * Joda europe madrid.
         */
        public static final int joda_europe_madrid = 2131493258;
        /**
         * Joda europe malta.
         */
        public static final int joda_europe_malta = 2131493259;
        /**
         * Joda europe mariehamn.
         */
        public static final int joda_europe_mariehamn = 2131493260;
        /**
         * Joda europe minsk.
         */
        public static final int joda_europe_minsk = 2131493261;
        /**
         * Joda europe monaco.
         */
        public static final int joda_europe_monaco = 2131493262;
        /**
         * Joda europe moscow.
         */
        public static final int joda_europe_moscow = 2131493263;
        /**
         * Joda europe nicosia.
         */
        public static final int joda_europe_nicosia = 2131493264;
        /**
         * Joda europe oslo.
         */
        public static final int joda_europe_oslo = 2131493265;
        /**
         * Joda europe paris.
         */
        public static final int joda_europe_paris = 2131493266;
        /**
         * Joda europe podgorica.
         */
        public static final int joda_europe_podgorica = 2131493267;
        /**
         * Joda europe prague.
         */
        public static final int joda_europe_prague = 2131493268;
        /**
         * Joda europe riga.
         */
        public static final int joda_europe_riga = 2131493269;
        /**
         * Joda europe rome.
         */
        public static final int joda_europe_rome = 2131493270;
        /**
         * Joda europe samara.
         */
        public static final int joda_europe_samara = 2131493271;
        /**
         * Joda europe san marino.
         */
        public static final int joda_europe_san_marino = 2131493272;
        /**
         * Joda europe sarajevo.
         */
        public static final int joda_europe_sarajevo = 2131493273;
        /**
         * Joda europe saratov.
         */
        public static final int joda_europe_saratov = 2131493274;
        /**
         * Joda europe simferopol.
         */
        public static final int joda_europe_simferopol = 2131493275;
        /**
         * Joda europe skopje.
         */
        public static final int joda_europe_skopje = 2131493276;
        /**
         * Joda europe sofia.
         */
        public static final int joda_europe_sofia = 2131493277;
        /**
         * Joda europe stockholm.
         */
        public static final int joda_europe_stockholm = 2131493278;
        /**
         * Joda europe tallinn.
         */
        public static final int joda_europe_tallinn = 2131493279;
        /**
         * Joda europe tirane.
         */
        public static final int joda_europe_tirane = 2131493280;
        /**
         * Joda europe tiraspol.
         */
        public static final int joda_europe_tiraspol = 2131493281;
        /**
         * Joda europe ulyanovsk.
         */
        public static final int joda_europe_ulyanovsk = 2131493282;
        /**
         * Joda europe uzhgorod.
         */
        public static final int joda_europe_uzhgorod = 2131493283;
        /**
         * Joda europe vaduz.
         */
        public static final int joda_europe_vaduz = 2131493284;
        /**
         * Joda europe vatican.
         */
        public static final int joda_europe_vatican = 2131493285;
        /**
         * Joda europe vienna.
         */
        public static final int joda_europe_vienna = 2131493286;
        /**
         * Joda europe vilnius.
         */
        public static final int joda_europe_vilnius = 2131493287;
        /**
         * Joda europe volgograd.
         */
        public static final int joda_europe_volgograd = 2131493288;
        /**
         * Joda europe warsaw.
         */
        public static final int joda_europe_warsaw = 2131493289;
        /**
         * Joda europe zagreb.
         */
        public static final int joda_europe_zagreb = 2131493290;
        /**
         * Joda europe zaporozhye.
         */
        public static final int joda_europe_zaporozhye = 2131493291;
        /**
         * Joda europe zurich.
         */
        public static final int joda_europe_zurich = 2131493292;
        /**
         * Joda hst.
         */
        public static final int joda_hst = 2131493293;
        /**
         * Joda indian antananarivo.
         */
        public static final int joda_indian_antananarivo = 2131493294;
        /**
         * Joda indian chagos.
         */
        public static final int joda_indian_chagos = 2131493295;
        /**
         * Joda indian christmas.
         */
        public static final int joda_indian_christmas = 2131493296;
        /**
         * Joda indian cocos.
         */
        public static final int joda_indian_cocos = 2131493297;
        /**
         * Joda indian comoro.
         */
        public static final int joda_indian_comoro = 2131493298;
        /**
         * Joda indian kerguelen.
         */
        public static final int joda_indian_kerguelen = 2131493299;
        /**
         * Joda indian mahe.
         */
        public static final int joda_indian_mahe = 2131493300;
        /**
         * Joda indian maldives.
         */
        public static final int joda_indian_maldives = 2131493301;
        /**
         * Joda indian mauritius.
         */
        public static final int joda_indian_mauritius = 2131493302;
        /**
         * Joda indian mayotte.
         */
        public static final int joda_indian_mayotte = 2131493303;
        /**
         * Joda indian reunion.
         */
        public static final int joda_indian_reunion = 2131493304;
        /**
         * Joda keep.
         */
        public static final int joda_keep = 2131493305;
        /**
         * Joda met.
         */
        public static final int joda_met = 2131493306;
        /**
         * Joda mst.
         */
        public static final int joda_mst = 2131493307;
        /**
         * Joda mst7mdt.
         */
        public static final int joda_mst7mdt = 2131493308;
        /**
         * Joda pacific apia.
         */
        public static final int joda_pacific_apia = 2131493309;
        /**
         * Joda pacific auckland.
         */
        public static final int joda_pacific_auckland = 2131493310;
        /**
         * Joda pacific bougainville.
         */
        public static final int joda_pacific_bougainville = 2131493311;
        /**
         * Joda pacific chatham.
         */
        public static final int joda_pacific_chatham = 2131493312;
        /**
         * Joda pacific chuuk.
         */
        public static final int joda_pacific_chuuk = 2131493313;
        /**
         * Joda pacific easter.
         */
        public static final int joda_pacific_easter = 2131493314;
        /**
         * Joda pacific efate.
         */
        public static final int joda_pacific_efate = 2131493315;
        /**
         * Joda pacific enderbury.
         */
        public static final int joda_pacific_enderbury = 2131493316;
        /**
         * Joda pacific fakaofo.
         */
        public static final int joda_pacific_fakaofo = 2131493317;
        /**
         * Joda pacific fiji.
         */
        public static final int joda_pacific_fiji = 2131493318;
        /**
         * Joda pacific funafuti.
         */
        public static final int joda_pacific_funafuti = 2131493319;
        /**
         * Joda pacific galapagos.
         */
        public static final int joda_pacific_galapagos = 2131493320;
        /**
         * Joda pacific gambier.
         */
        public static final int joda_pacific_gambier = 2131493321;
        /**
         * Joda pacific guadalcanal.
         */
        public static final int joda_pacific_guadalcanal = 2131493322;
        /**
         * Joda pacific guam.
         */
        public static final int joda_pacific_guam = 2131493323;
        /**
         * Joda pacific honolulu.
         */
        public static final int joda_pacific_honolulu = 2131493324;
        /**
         * Joda pacific johnston.
         */
        public static final int joda_pacific_johnston = 2131493325;
        /**
         * Joda pacific kiritimati.
         */
        public static final int joda_pacific_kiritimati = 2131493326;
        /**
         * Joda pacific kosrae.
         */
        public static final int joda_pacific_kosrae = 2131493327;
        /**
         * Joda pacific kwajalein.
         */
        public static final int joda_pacific_kwajalein = 2131493328;
        /**
         * Joda pacific majuro.
         */
        public static final int joda_pacific_majuro = 2131493329;
        /**
         * Joda pacific marquesas.
         */
        public static final int joda_pacific_marquesas = 2131493330;
        /**
         * Joda pacific midway.
         */
        public static final int joda_pacific_midway = 2131493331;
        /**
         * Joda pacific nauru.
         */
        public static final int joda_pacific_nauru = 2131493332;
        /**
         * Joda pacific niue.
         */
        public static final int joda_pacific_niue = 2131493333;
        /**
         * Joda pacific norfolk.
         */
        public static final int joda_pacific_norfolk = 2131493334;
        /**
         * Joda pacific noumea.
         */
        public static final int joda_pacific_noumea = 2131493335;
        /**
         * Joda pacific pago pago.
         */
        public static final int joda_pacific_pago_pago = 2131493336;
        /**
         * Joda pacific palau.
         */
        public static final int joda_pacific_palau = 2131493337;
        /**
         * Joda pacific pitcairn.
         */
        public static final int joda_pacific_pitcairn = 2131493338;
        /**
         * Joda pacific pohnpei.
         */
        public static final int joda_pacific_pohnpei = 2131493339;
        /**
         * Joda pacific port moresby.
         */
        public static final int joda_pacific_port_moresby = 2131493340;
        /**
         * Joda pacific rarotonga.
         */
        public static final int joda_pacific_rarotonga = 2131493341;
        /**
         * Joda pacific saipan.
         */
        public static final int joda_pacific_saipan = 2131493342;
        /**
         * Joda pacific tahiti.
         */
        public static final int joda_pacific_tahiti = 2131493343;
        /**
         * Joda pacific tarawa.
         */
        public static final int joda_pacific_tarawa = 2131493344;
        /**
         * Joda pacific tongatapu.
         */
        public static final int joda_pacific_tongatapu = 2131493345;
        /**
         * Joda pacific wake.
         */
        public static final int joda_pacific_wake = 2131493346;
        /**
         * Joda pacific wallis.
         */
        public static final int joda_pacific_wallis = 2131493347;
        /**
         * Joda pst8pdt.
         */
        public static final int joda_pst8pdt = 2131493348;
        /**
         * Joda wet.
         */
        public static final int joda_wet = 2131493349;
        /**
         * Joda zoneinfomap.
         */
        public static final int joda_zoneinfomap = 2131493350;
    }
}
