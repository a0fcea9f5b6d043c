package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int kind;

   public ParcelCreator(int n) {
      this.kind = n;
   }

   @Override
   public final Object[] newArray(int n) {
      switch (this.kind) {
         case 0: {
            return new RichMessage[n];
         }
         case 1: {
            return new StringTriple[n];
         }
         case 2: {
            return new TokenParser[n];
         }
         case 3: {
            return new BinaryStringRecord[n];
         }
         case 4: {
            return new NullSafeParser[n];
         }
         case 5: {
            return new ValueParser[n];
         }
         case 6: {
            return new StringPair[n];
         }
         case 7: {
            return new BooleanHolder[n];
         }
         case 8: {
            return new KeyParser[n];
         }
         case 9: {
            return new ItemList[n];
         }
         case 10: {
            return new EnumParser[n];
         }
         case 11: {
            return new ShortTriple[n];
         }
         case 12: {
            return new QuadRecord[n];
         }
         case 13: {
            return new TenFieldRecord[n];
         }
         case 14: {
            return new FlagHolder[n];
         }
         case 15: {
            return new ByteArrayPair[n];
         }
         case 16: {
            return new FlaggedBytes[n];
         }
         case 17: {
            return new FiveByteArrays[n];
         }
         case 18: {
            return new ByteArrayStringArray[n];
         }
         case 19: {
            return new IntStringIntRecord[n];
         }
         case 20: {
            return new StringBooleanRecord[n];
         }
         case 21: {
            return new UriRecord[n];
         }
         case 22: {
            return new ParcelableUriRecord[n];
         }
         case 23: {
            return new CodeParser[n];
         }
         case 24: {
            return new LongBytesRecord[n];
         }
         case 25: {
            return new ItemListHolder[n];
         }
         case 26: {
            return new FlagRecord[n];
         }
         case 27: {
            return new IntEnumParser[n];
         }
         case 28: {
            return new SingleStringRecord[n];
         }
      }
      return new shared.FallbackParcelable[n];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
         case 0: {
            int end = b_2.u0(parcel);
            byte[] bytes = null;
            Double doubleValue = null;
            String firstText = null;
            ArrayList items = null;
            Integer intValue = null;
            StringPair stringPair = null;
            String secondText = null;
            TenFieldRecord tenFieldRecord = null;
            Long longValue = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     bytes = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     doubleValue = b_2.d0(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     firstText = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0005': {
                     items = b_2.K(parcel, field, ItemRecord.CREATOR);
                     break;
                  }
                  case '\u0006': {
                     intValue = b_2.i0(field, parcel);
                     break;
                  }
                  case '\u0007': {
                     stringPair = (StringPair) b_2.F(parcel, field, StringPair.CREATOR);
                     break;
                  }
                  case '\b': {
                     secondText = b_2.G(field, parcel);
                     break;
                  }
                  case '\t': {
                     tenFieldRecord = (TenFieldRecord) b_2.F(parcel, field, TenFieldRecord.CREATOR);
                     break;
                  }
                  case '\n': {
                     longValue = b_2.k0(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new RichMessage(bytes, doubleValue, firstText, items, intValue, stringPair, secondText, tenFieldRecord, longValue);
         }
         case 1: {
            int end = b_2.u0(parcel);
            String first = null;
            String second = null;
            String third = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     first = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     second = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     third = b_2.G(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new StringTriple(first, second, third);
         }
         case 2: {
            String string = parcel.readString();

            try {
               return TokenParser.parse(string);
            }
            catch (TokenParseException tokenParseException) {
               throw new RuntimeException(tokenParseException);
            }
         }
         case 3: {
            int end = b_2.u0(parcel);
            byte[] bytes = null;
            String first = null;
            String second = null;
            String third = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     bytes = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     first = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     second = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0005': {
                     third = b_2.G(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new BinaryStringRecord(first, second, third, bytes);
         }
         case 4: {
            String string = parcel.readString();

            try {
               return NullSafeParser.parse(string == null ? "" : string);
            }
            catch (NullSafeParseException nullSafeParseException) {
               throw new RuntimeException(nullSafeParseException);
            }
         }
         case 5: {
            String string = parcel.readString();

            try {
               return ValueParser.parse(string);
            }
            catch (ValueParseException valueParseException) {
               throw new RuntimeException(valueParseException);
            }
         }
         case 6: {
            int end = b_2.u0(parcel);
            String first = null;
            String second = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     first = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     second = b_2.G(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new StringPair(first, second);
         }
         case 7: {
            int end = b_2.u0(parcel);
            boolean flag = false;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               if ((char)field != '\u0001') {
                  b_2.n0(field, parcel);
               } else {
                  flag = b_2.Z(field, parcel);
               }
            }
            b_2.P(end, parcel);
            return new BooleanHolder(flag);
         }
         case 8: {
            String string = parcel.readString();

            try {
               return KeyParser.parse(string);
            }
            catch (KeyParseException keyParseException) {
               throw new RuntimeException(keyParseException);
            }
         }
         case 9: {
            int end = b_2.u0(parcel);
            ArrayList list = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               if ((char)field != '\u0001') {
                  b_2.n0(field, parcel);
               } else {
                  list = b_2.K(parcel, field, ShortTriple.CREATOR);
               }
            }
            b_2.P(end, parcel);
            return new ItemList(list);
         }
         case 10: {
            String string = parcel.readString();

            try {
               return EnumParser.parse(string);
            }
            catch (EnumParseException enumParseException) {
               throw new RuntimeException(enumParseException);
            }
         }
         case 11: {
            int end = b_2.u0(parcel);
            int first = 0;
            short second = 0;
            short third = 0;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0001': {
                     first = b_2.h0(field, parcel);
                     break;
                  }
                  case '\u0002': {
                     b_2.w0(parcel, field, 4);
                     second = (short)parcel.readInt();
                     break;
                  }
                  case '\u0003': {
                     b_2.w0(parcel, field, 4);
                     third = (short)parcel.readInt();
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new ShortTriple(first, second, third);
         }
         case 12: {
            int end = b_2.u0(parcel);
            ItemList itemList = null;
            ByteArrayPair byteArrayPair = null;
            FlagHolder flagHolder = null;
            FlaggedBytes flaggedBytes = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0001': {
                     itemList = (ItemList) b_2.F(parcel, field, ItemList.CREATOR);
                     break;
                  }
                  case '\u0002': {
                     byteArrayPair = (ByteArrayPair) b_2.F(parcel, field, ByteArrayPair.CREATOR);
                     break;
                  }
                  case '\u0003': {
                     flagHolder = (FlagHolder) b_2.F(parcel, field, FlagHolder.CREATOR);
                     break;
                  }
                  case '\u0004': {
                     flaggedBytes = (FlaggedBytes) b_2.F(parcel, field, FlaggedBytes.CREATOR);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new QuadRecord(itemList, byteArrayPair, flagHolder, flaggedBytes);
         }
         case 13: {
            int end = b_2.u0(parcel);
            SingleStringRecord singleStringRecord = null;
            ItemListHolder itemListHolder = null;
            BooleanHolder booleanHolder = null;
            RegionRecord regionRecord = null;
            OptionRecord optionRecord = null;
            ConfigRecord configRecord = null;
            FlagRecord flagRecord = null;
            ModeRecord modeRecord = null;
            ServiceRecord serviceRecord = null;
            ExtraRecord extraRecord = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     singleStringRecord = (SingleStringRecord) b_2.F(parcel, field, SingleStringRecord.CREATOR);
                     break;
                  }
                  case '\u0003': {
                     itemListHolder = (ItemListHolder) b_2.F(parcel, field, ItemListHolder.CREATOR);
                     break;
                  }
                  case '\u0004': {
                     booleanHolder = (BooleanHolder) b_2.F(parcel, field, BooleanHolder.CREATOR);
                     break;
                  }
                  case '\u0005': {
                     regionRecord = (RegionRecord) b_2.F(parcel, field, RegionRecord.CREATOR);
                     break;
                  }
                  case '\u0006': {
                     optionRecord = (OptionRecord) b_2.F(parcel, field, OptionRecord.CREATOR);
                     break;
                  }
                  case '\u0007': {
                     configRecord = (ConfigRecord) b_2.F(parcel, field, ConfigRecord.CREATOR);
                     break;
                  }
                  case '\b': {
                     flagRecord = (FlagRecord) b_2.F(parcel, field, FlagRecord.CREATOR);
                     break;
                  }
                  case '\t': {
                     modeRecord = (ModeRecord) b_2.F(parcel, field, ModeRecord.CREATOR);
                     break;
                  }
                  case '\n': {
                     serviceRecord = (ServiceRecord) b_2.F(parcel, field, ServiceRecord.CREATOR);
                     break;
                  }
                  case '\u000b': {
                     extraRecord = (ExtraRecord) b_2.F(parcel, field, ExtraRecord.CREATOR);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new TenFieldRecord(singleStringRecord, itemListHolder, booleanHolder, regionRecord, optionRecord, configRecord, flagRecord, modeRecord, serviceRecord, extraRecord);
         }
         case 14: {
            int end = b_2.u0(parcel);
            boolean flag = false;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               if ((char)field != '\u0001') {
                  b_2.n0(field, parcel);
               } else {
                  flag = b_2.Z(field, parcel);
               }
            }
            b_2.P(end, parcel);
            return new FlagHolder(flag);
         }
         case 15: {
            int end = b_2.u0(parcel);
            byte[] first = null;
            byte[] second = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0001': {
                     first = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0002': {
                     second = b_2.B(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new ByteArrayPair(first, second);
         }
         case 16: {
            int end = b_2.u0(parcel);
            byte[] bytes = null;
            boolean flag = false;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0001': {
                     flag = b_2.Z(field, parcel);
                     break;
                  }
                  case '\u0002': {
                     bytes = b_2.B(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new FlaggedBytes(flag, bytes);
         }
         case 17: {
            int end = b_2.u0(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;
            byte[] fourth = null;
            byte[] fifth = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     first = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     second = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     third = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0005': {
                     fourth = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0006': {
                     fifth = b_2.B(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new FiveByteArrays(first, second, third, fourth, fifth);
         }
         case 18: {
            int end = b_2.u0(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;
            String[] strings = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     first = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     second = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     third = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0005': {
                     strings = b_2.H(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new ByteArrayStringArray(first, second, third, strings);
         }
         case 19: {
            int end = b_2.u0(parcel);
            int first = 0;
            String text = null;
            int second = 0;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     first = b_2.h0(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     text = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     second = b_2.h0(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new IntStringIntRecord(first, text, second);
         }
         case 20: {
            int end = b_2.u0(parcel);
            String first = null;
            Boolean flag = null;
            String second = null;
            String third = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     first = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     flag = b_2.a0(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     second = b_2.G(field, parcel);
                     break;
                  }
                  case '\u0005': {
                     third = b_2.G(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new StringBooleanRecord(first, flag, second, third);
         }
         case 21: {
            int end = b_2.u0(parcel);
            LinkRecord link = null;
            Uri uri = null;
            byte[] bytes = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     link = (LinkRecord) b_2.F(parcel, field, LinkRecord.CREATOR);
                     break;
                  }
                  case '\u0003': {
                     uri = (Uri) b_2.F(parcel, field, Uri.CREATOR);
                     break;
                  }
                  case '\u0004': {
                     bytes = b_2.B(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new UriRecord(link, uri, bytes);
         }
         case 22: {
            int end = b_2.u0(parcel);
            RichMessage message = null;
            Uri uri = null;
            byte[] bytes = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0002': {
                     message = (RichMessage) b_2.F(parcel, field, RichMessage.CREATOR);
                     break;
                  }
                  case '\u0003': {
                     uri = (Uri) b_2.F(parcel, field, Uri.CREATOR);
                     break;
                  }
                  case '\u0004': {
                     bytes = b_2.B(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new ParcelableUriRecord(message, uri, bytes);
         }
         case 23: {
            int code = parcel.readInt();

            try {
               return CodeParser.fromCode(code);
            }
            catch (CodeParseException codeParseException) {
               throw new RuntimeException(codeParseException);
            }
         }
         case 24: {
            int end = b_2.u0(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;
            long value = 0L;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               switch ((char)field) {
                  case '\u0001': {
                     value = b_2.j0(field, parcel);
                     break;
                  }
                  case '\u0002': {
                     first = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0003': {
                     second = b_2.B(field, parcel);
                     break;
                  }
                  case '\u0004': {
                     third = b_2.B(field, parcel);
                     break;
                  }
                  default: {
                     b_2.n0(field, parcel);
                     break;
                  }
               }
            }
            b_2.P(end, parcel);
            return new LongBytesRecord(value, first, second, third);
         }
         case 25: {
            int end = b_2.u0(parcel);
            ArrayList list = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               if ((char)field != '\u0001') {
                  b_2.n0(field, parcel);
               } else {
                  list = b_2.K(parcel, field, LongBytesRecord.CREATOR);
               }
            }
            b_2.P(end, parcel);
            return new ItemListHolder(list);
         }
         case 26: {
            int end = b_2.u0(parcel);
            boolean flag = false;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               if ((char)field != '\u0001') {
                  b_2.n0(field, parcel);
               } else {
                  flag = b_2.Z(field, parcel);
               }
            }
            b_2.P(end, parcel);
            return new FlagRecord(flag);
         }
         case 27: {
            int code = parcel.readInt();

            try {
               return IntEnumParser.fromCode(code);
            }
            catch (IntEnumParseException e) {
               throw new IllegalArgumentException(e);
            }
         }
         case 28: {
            int end = b_2.u0(parcel);
            String str = null;
            while (parcel.dataPosition() < end) {
               int field = parcel.readInt();
               if ((char)field != '\u0002') {
                  b_2.n0(field, parcel);
               } else {
                  str = b_2.G(field, parcel);
               }
            }
            b_2.P(end, parcel);
            return new SingleStringRecord(str);
         }
      }
      return new shared.FallbackParcelable(parcel);
   }
}
